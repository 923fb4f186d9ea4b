/*
 * Room row in events holding a name, optional extra text and creation time; id 0 asks the insert
 * for a new id.
 */
package org.garbevio.tools.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "events")
data class EventEntity(
    val name: String,
    val extra: String? = null,
    val date: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
)
