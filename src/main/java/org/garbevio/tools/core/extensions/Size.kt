/*
 * Picks the largest 1024-based unit whose scaled value exceeds 1, formats that number to two
 * decimals, or fewer in compact mode, and returns it with the matching string resource in
 * FormattedSize.
 */
package org.garbevio.tools.core.extensions

import org.garbevio.tools.R
import org.garbevio.tools.core.model.FormattedSize

private const val KILOBYTE = 1_024L
private const val MEGABYTE = 1_024L * 1_024L
private const val GIGABYTE = 1_024L * 1_024L * 1_024L
private const val TERABYTE = 1_024L * 1_024L * 1_024L * 1_024L

fun formatSize(bytes: Long, compact: Boolean): FormattedSize {
    return when {
        // The checks are strictly greater than 1, so exactly 1 MB (1,048,576 bytes) falls through
        // to kilobytes as 1024.00, and 512 bytes gives 0.50 kilobytes.
        bytes.toTeraBytes() > 1 -> {
            FormattedSize(
                sizeBytes = bytes,
                formattedValue = formatSizeText(compact, value = bytes.toTeraBytes()),
                placeholder = R.string.size_terabyte_holder
            )
        }

        bytes.toGigaBytes() > 1 -> {
            FormattedSize(
                sizeBytes = bytes,
                formattedValue = formatSizeText(compact, value = bytes.toGigaBytes()),
                placeholder = R.string.size_gigabyte_holder
            )
        }

        bytes.toMegaBytes() > 1 -> {
            FormattedSize(
                sizeBytes = bytes,
                formattedValue = formatSizeText(compact, value = bytes.toMegaBytes()),
                placeholder = R.string.size_megabyte_holder
            )
        }

        else -> {
            FormattedSize(
                sizeBytes = bytes,
                formattedValue = formatSizeText(compact, value = bytes.toKiloBytes()),
                placeholder = R.string.size_kilobyte_holder
            )
        }
    }
}

private fun formatSizeText(compact: Boolean, value: Double): String {
    val defaultFormat = "%.2f"
    val defaultFormattedValue = defaultFormat.format(value)
    return if (compact) {
        // Fewer decimals the longer the formatted value gets
        val format = when (defaultFormattedValue.length) {
            in 1..3 -> "%.2f"
            4 -> "%.1f"
            else -> "%.0f"
        }
        // For example, 1.5 first formats as "1.50", which is four characters and gives "1.5";
        // 12.34 gives "12.34", which is five characters and gives "12".
        format.format(value)
    } else {
        defaultFormattedValue
    }
}

/**
 * Divides by binary multiples, so 1,536 bytes is 1.5 kilobytes.
 */
fun Number.toKiloBytes(): Double {
    return toDouble() / KILOBYTE
}

fun Number.toMegaBytes(): Double {
    return toDouble() / MEGABYTE
}

fun Number.toGigaBytes(): Double {
    return toDouble() / GIGABYTE
}

fun Number.toTeraBytes(): Double {
    return toDouble() / TERABYTE
}
