package org.garbevio.tools.core.database.dao

import org.garbevio.tools.core.database.entities.EventEntity

/**
 * getBy takes name, extra and time together; removeByName takes only a name.
 */
interface EventDao {
    suspend fun add(item: EventEntity): Long

    suspend fun clearTable()

    suspend fun getBy(name: String?, extra: String?, date: Long): List<EventEntity>

    suspend fun removeByName(name: String)
}
