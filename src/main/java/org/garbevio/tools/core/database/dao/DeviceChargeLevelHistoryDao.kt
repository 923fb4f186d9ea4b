/*
 * Declares suspending storage for charge-percent records, and get may return null when no record
 * is found.
 */
package org.garbevio.tools.core.database.dao

import org.garbevio.tools.core.database.entities.DeviceChargePercentEntity

interface DeviceChargeLevelHistoryDao {
    suspend fun add(entity: DeviceChargePercentEntity)

    suspend fun clearTable()

    suspend fun get(limit: Int): DeviceChargePercentEntity?

    suspend fun getByPercent(percent: Int): List<DeviceChargePercentEntity>
}
