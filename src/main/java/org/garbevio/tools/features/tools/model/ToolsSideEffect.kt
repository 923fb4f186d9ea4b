/*
 * One-shot commands the tools screen emits; only device-monitor navigation exists.
 */
package org.garbevio.tools.features.tools.model

sealed class ToolsSideEffect {
    data object OpenDeviceMonitorScreen : ToolsSideEffect()
}
