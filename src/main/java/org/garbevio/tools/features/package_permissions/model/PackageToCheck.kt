/*
 * One app to review: its identity, versions, size, icon and optional launch Intent, all its
 * permissions plus the handled subset, and usage stats that default to empty.
 */
package org.garbevio.tools.features.package_permissions.model

import android.app.usage.UsageStats
import android.content.Intent
import android.graphics.Bitmap

data class PackageToCheck(
    val packageName: String,
    val appName: String,
    val versionName: String,
    val installedVersionName: String,
    val isSystem: Boolean,
    val launchIntent: Intent?,
    val size: Long,
    val permissions: List<String>,
    val handledPermissions: List<HandledPermission>,
    val stats: List<UsageStats> = emptyList(),
    val icon: Bitmap?,
)
