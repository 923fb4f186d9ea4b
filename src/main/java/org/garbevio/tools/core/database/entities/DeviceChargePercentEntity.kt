/*
 * Room row in device_charge_percents recording a charge percent and charging flag; a null id lets
 * the database assign one.
 */
package org.garbevio.tools.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device_charge_percents")
class DeviceChargePercentEntity(
    val percent: Int,
    val isCharging: Boolean,
    val date: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
)
