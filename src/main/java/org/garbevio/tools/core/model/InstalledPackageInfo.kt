/*
 * Gathers the details about one installed package into a single value object.
 */
package org.garbevio.tools.core.model

import android.app.usage.UsageStats
import android.content.Intent
import android.graphics.Bitmap

data class InstalledPackageInfo(
    val packageName: String,
    val appName: String,
    val versionName: String,
    val installedVersionName: String,
    val isSystem: Boolean,
    val launchIntent: Intent?,
    val size: Long,
    val permissions: List<String>,
    val stats: List<UsageStats> = emptyList(),
    val icon: Bitmap?
)
