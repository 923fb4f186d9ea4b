/*
 * Defines two parameterless UI events, Back and Continue, as singleton objects.
 */
package org.garbevio.tools.features.system_info.model

sealed class SystemInfoUiEvent private constructor() {
    data object Back : SystemInfoUiEvent()
    data object Continue : SystemInfoUiEvent()
}
