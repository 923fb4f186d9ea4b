/*
 * Records battery charge percentages and looks up when the battery last reached 100 percent, both
 * through the history DAO. Each write is launched without waiting for it on an IO-backed scope,
 * while the lookup is a suspend call the caller waits on.
 */
package org.garbevio.tools.core.data

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.garbevio.tools.core.database.dao.DeviceChargeLevelHistoryDao
import org.garbevio.tools.core.database.entities.DeviceChargePercentEntity

class DeviceChargeLevelHistoryRepository(private val deviceChargeLevelHistoryDao: DeviceChargeLevelHistoryDao) {
    // Failures of background writes are silently ignored
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Takes the newest date among rows stored at exactly 100 percent, and returns 0 when there are
     * none.
     */
    suspend fun getLastFullChargeEpochTime() = deviceChargeLevelHistoryDao.getByPercent(100).maxByOrNull { it.date }?.date ?: 0L

    fun saveDeviceChargePercent(percent: Int, isCharging: Boolean) {
        // The caller returns before the insert runs. The SupervisorJob keeps one failed write from
        // cancelling the scope for later writes.
        coroutineScope.launch {
            DeviceChargePercentEntity(percent, isCharging).let { deviceChargeLevelHistoryDao.add(it) }
        }
    }
}
