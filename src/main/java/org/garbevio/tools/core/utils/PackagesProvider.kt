/*
 * Lists launchable installed apps and turns each one into an InstalledPackageInfo.
 * getInstalledPackages takes package names from getPackageList, loads each PackageInfo with its
 * requested permissions, drops lookups that fail, hides system packages unless asked, then maps
 * the rest through extractPackageInfo. extractPackageInfo makes a second PackageManager lookup to
 * fill the installed version and to choose where the icon comes from. Version strings fall back to
 * numeric version codes chosen by API level.
 */
package org.garbevio.tools.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import org.garbevio.tools.core.model.InstalledPackageInfo
import java.io.File

class PackagesProvider(private val context: Context) {

    private fun extractPackageInfo(packageInfo: PackageInfo, extractIcon: Boolean): InstalledPackageInfo {
        val applicationInfo = packageInfo.applicationInfo!!
        val appName = packageInfo.applicationInfo!!.loadLabel(context.packageManager)
        // With no versionName, API 28+ uses longVersionCode and older releases use versionCode;
        // e.g. a null versionName with longVersionCode 42 gives "42".
        val versionName = packageInfo.versionName ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            packageInfo.longVersionCode.toString() else packageInfo.versionCode.toString()
        // A fresh lookup with flags 0; if it throws (e.g. the package is gone), the result is an
        // empty string, which the icon step below checks.
        val actualVersionName = runCatching {
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.packageManager.getPackageInfo(
                    packageInfo.applicationInfo!!.packageName,
                    PackageManager.PackageInfoFlags.of(0L),
                )
            else
                context.packageManager.getPackageInfo(
                    packageInfo.applicationInfo!!.packageName, 0
                )
            info.versionName ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toString() else info.versionCode.toString()
        }.getOrElse { "" }
        val icon = if (extractIcon) {
            // When the fresh lookup worked, the icon is loaded by package name; otherwise it comes
            // from the ApplicationInfo already held.
            val drawable = if (actualVersionName.isNotEmpty()) {
                context.packageManager.getApplicationIcon(packageInfo.applicationInfo!!.packageName)
            } else {
                context.packageManager.getApplicationIcon(applicationInfo)
            }
            // A drawable that cannot be converted gives a null icon instead of failing the whole
            // entry.
            runCatching { drawable.toBitmap() }.getOrNull()
        } else null
        // Null when the package has no launcher activity or the query throws.
        val launchIntent = runCatching {
            context.packageManager.getLaunchIntentForPackage(packageInfo.packageName)
        }.getOrNull()
        // File.length gives 0 for a path that does not exist or cannot be read, so either term can
        // add nothing.
        val packageSize = File(applicationInfo.publicSourceDir).length() +
                File(applicationInfo.dataDir).length()
        return InstalledPackageInfo(
            packageName = applicationInfo.packageName,
            appName = appName.toString(),
            versionName = versionName,
            installedVersionName = actualVersionName,
            launchIntent = launchIntent,
            size = packageSize,
            icon = icon,
            isSystem = isSystemPackage(packageInfo),
            permissions = packageInfo.requestedPermissions?.toList() ?: emptyList()
        )
    }

    /**
     * An ACTION_MAIN intent with no category matches every activity declaring MAIN; a package with
     * several such activities appears several times, and toSet keeps one copy of each in
     * first-seen order.
     */
    private fun getPackageList(): List<String> = buildList {
        val intent = Intent(Intent.ACTION_MAIN, null)
        context.packageManager.queryIntentActivities(intent, 0).map {
            add(it.activityInfo.applicationInfo.packageName)
        }
    }.toSet().toList()

    /**
     * Besides the FLAG_SYSTEM bit, the package with this exact name is treated as system, so it is
     * hidden unless system packages are included.
     */
    private fun isSystemPackage(pkg: PackageInfo): Boolean {
        return ((pkg.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0) || pkg.packageName == "org.garbevio.tools"
    }

    fun getInstalledPackages(
        includeSystemPackages: Boolean = false,
        includeIcons: Boolean = false
    ): List<InstalledPackageInfo> {
        // GET_PERMISSIONS makes requestedPermissions available to extractPackageInfo; a package
        // whose lookup throws is silently skipped.
        return getPackageList().mapNotNull { packageName ->
            runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    context.packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
                    )
                else context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_PERMISSIONS
                )
            }.getOrNull()
        }.filter { packageInfo ->
            includeSystemPackages || !isSystemPackage(packageInfo)
        }.map {
            extractPackageInfo(it, extractIcon = includeIcons)
        }
    }

}
