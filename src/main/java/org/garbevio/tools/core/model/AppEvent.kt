/*
 * Records a named app event with string extras; date defaults to epoch milliseconds at
 * construction.
 */
package org.garbevio.tools.core.model

data class AppEvent(
    val eventName: String,
    val extra: Map<String, String>,
    val date: Long = System.currentTimeMillis()
)
