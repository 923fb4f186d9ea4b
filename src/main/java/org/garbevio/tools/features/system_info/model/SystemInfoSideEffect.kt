/*
 * One-shot screen events, Back and Continue, as objects carrying no data.
 */
package org.garbevio.tools.features.system_info.model

sealed class SystemInfoSideEffect {
    data object Back : SystemInfoSideEffect()
    data object Continue : SystemInfoSideEffect()
}
