/*
 * Converts a string-keyed map to a Bundle through bundleOf, and reads parcelables through
 * BundleCompat's version-aware getter.
 */
package org.garbevio.tools.core.extensions

import android.os.Bundle

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

fun Map<String, Any?>.toBundle(): Bundle {
    val arguments = toList().toTypedArray()
    return bundleOf(*arguments)
}

fun <T> Bundle.parcelableOf(key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(this, key, clazz)
