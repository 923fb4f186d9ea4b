@file:JvmName("EventEntityKt")

package org.garbevio.tools.core.database.entities

import org.garbevio.tools.core.analytics.model.Event
import vf.StringSerializer
import vf.i0_2
import app.model.c_2

// The event's extra map is stored as a serialized string of String keys and values.
fun Event.toAppEventEntity(): EventEntity = EventEntity(
    name = eventName,
    extra = c_2.d.b(
        i0_2(StringSerializer.a, StringSerializer.a, 1),
        extra,
    ),
    date = System.currentTimeMillis(),
)
