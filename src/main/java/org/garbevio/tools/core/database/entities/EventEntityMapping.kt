@file:JvmName("EventEntityKt")

package org.garbevio.tools.core.database.entities

import org.garbevio.tools.core.analytics.model.Event
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// The event's extra map is stored as a serialized string of String keys and values.
fun Event.toAppEventEntity(): EventEntity = EventEntity(
    name = eventName,
    extra = Json.encodeToString(
        MapSerializer(String.serializer(), String.serializer()),
        extra,
    ),
    date = System.currentTimeMillis(),
)
