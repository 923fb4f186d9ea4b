/*
 * Supplies the lazy initializer for ChargeBroadcastReceiver. Each invoke resolves
 * DeviceChargeLevelHistoryRepository from the given component's Koin, using the stored qualifier
 * and parameters, which the receiver passes as null.
 */
package org.garbevio.tools.broadcast_receivers

import org.garbevio.tools.core.data.DeviceChargeLevelHistoryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class DeviceChargeLevelHistoryRepositoryInjector(
  private val thisInject: KoinComponent,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> DeviceChargeLevelHistoryRepository {
  override fun invoke(): DeviceChargeLevelHistoryRepository {
    val koin = thisInject.getKoin()
    return koin.get(DeviceChargeLevelHistoryRepository::class, qualifier, parameters)
  }
}
