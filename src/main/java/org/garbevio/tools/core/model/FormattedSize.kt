/*
 * Keeps a raw byte count beside its display string and placeholder.
 */
package org.garbevio.tools.core.model

data class FormattedSize(
    val sizeBytes: Long,
    val formattedValue: String,
    val placeholder: Int
)
