package org.garbevio.tools.broadcast_receivers

import org.garbevio.tools.core.data.DeviceChargeLevelHistoryRepository

internal class DeviceChargeLevelHistoryRepositoryInjector(
  private val thisInject: xe.a_2,
  private val qualifier: ff.a_2?,
  private val parameters: yc.a_2?,
) : yc.a_2 {
  /**
   * Resolves a new lookup on each call, using the container from thisInject with the given
   * qualifier and parameters.
   */
  override fun invoke(): DeviceChargeLevelHistoryRepository {
    val koin = thisInject.koin
    return koin.a.b.a(parameters, DeviceChargeLevelHistoryRepository::class, qualifier) as DeviceChargeLevelHistoryRepository
  }
}
