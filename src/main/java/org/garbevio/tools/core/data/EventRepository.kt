/*
 * Saves analytics events through the DAO and answers whether matching events exist or how many
 * there are. The two queries run through withIoContext, while add and removeByName run in the
 * caller's context.
 */
package org.garbevio.tools.core.data

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.database.dao.EventDao
import org.garbevio.tools.core.database.entities.toAppEventEntity
import org.garbevio.tools.core.extensions.withIoContext

class EventRepository(private val eventDao: EventDao) {

    suspend fun exists(event: Event, offset: Long) = withIoContext {
        // To match, an event's extra must encode to the same JSON string. The offset goes to the
        // DAO unchanged.
        eventDao.getBy(event.eventName, Json.encodeToString(event.extra), offset).isNotEmpty()
    }

    suspend fun count(event: Event, offset: Long) = withIoContext {
        // Passes null instead of the encoded extra, so the query gets only the name and the
        // offset.
        eventDao.getBy(event.eventName, null, offset).size
    }

    suspend fun add(event: Event) {
        eventDao.add(event.toAppEventEntity())
    }

    suspend fun removeByName(name: String) {
        eventDao.removeByName(name)
    }

}
