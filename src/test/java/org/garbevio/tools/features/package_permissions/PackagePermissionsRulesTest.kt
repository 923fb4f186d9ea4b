/*
 * Runs the package-permissions use cases straight from the app's container against apps installed
 * in Robolectric's package manager, without any screen. Each check builds a starting
 * PackagePermissionsUiState, hands a use case a callback that applies its reducers, and asserts on
 * the final state. run also records the step of every state it produces in steps, so a test can
 * ask whether a step was passed on the way. The six apps installed before each test differ in
 * requested permissions, in having a launcher activity and in the system flag.
 */
package org.garbevio.tools.features.package_permissions

import android.Manifest
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.AppTest
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.features.package_permissions.model.HandledPermission
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsStep
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiState
import org.garbevio.tools.features.package_permissions.model.PermissionCategory
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsAddToAllowedUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsDeleteAppResultUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsInitUseCase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

/** Which installed apps each step lists, through the use cases from the app's container. */
class PackagePermissionsRulesTest : AppTest() {

    /**
     * Filled by every run call in a test; tests clear it before a call whose steps alone must be
     * checked.
     */
    private val steps = mutableListOf<PackagePermissionsStep>()

    @Before
    fun apps() {
        fastTimings(RemoteConfig.ConfigKey.FeatureLoadTimeSeconds to 0L)
        installApp(context, "Snap", Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        installApp(context, "Book", Manifest.permission.WRITE_CONTACTS)
        installApp(context, "Gps", Manifest.permission.ACCESS_FINE_LOCATION)
        installApp(context, "Notes", Manifest.permission.INTERNET)
        // Widget and Dialer request CAMERA like Snap yet stay out of the camera scan: one has no
        // launcher activity, the other carries FLAG_SYSTEM.
        installApp(context, "Widget", Manifest.permission.CAMERA, launchable = false)
        installApp(context, "Dialer", Manifest.permission.CAMERA, system = true)
    }

    /**
     * Adapts a use case that reports through a reducer callback: each reducer is applied to the
     * current state and its step is appended to steps.
     */
    private fun run(
        from: PackagePermissionsUiState,
        useCase: suspend ((PackagePermissionsUiState.() -> PackagePermissionsUiState) -> Unit) -> Unit,
    ): PackagePermissionsUiState {
        var state = from
        // The lock is taken on the runBlocking scope, so reducers arriving from concurrent
        // coroutines cannot lose an update to state.
        runBlocking { useCase { reduce -> synchronized(this) { state = state.reduce().also { steps += it.step } } } }
        return state
    }

    private fun scan(category: PermissionCategory) =
        run(PackagePermissionsUiState(actionType = category)) { get<PackagePermissionsInitUseCase>()(category, it) }

    /**
     * Marks the category as allowed and returns the names the resulting state still lists; the two
     * boolean arguments are passed as they stand.
     */
    private fun others(category: PermissionCategory) =
        run(PackagePermissionsUiState(actionType = category)) {
            get<PackagePermissionsAddToAllowedUseCase>()(true, false, category, it)
        }.packagesToCheck.map { it.appName }

    @Test
    fun aCategoryListsTheLaunchableUserAppsThatRequestItsPermissions() {
        assertEquals(listOf("Snap"), scan(PermissionCategory.Camera).packagesToCheck.map { it.appName })
        val contacts = scan(PermissionCategory.Contacts).packagesToCheck.single()
        assertEquals("Book", contacts.appName)
        assertEquals(listOf(HandledPermission.WriteContacts), contacts.handledPermissions)
        // Location is the coarse permission: an app asking only for fine location is not listed.
        assertEquals(emptyList<String>(), scan(PermissionCategory.Location).packagesToCheck)
    }

    @Test
    fun trustingACategoryListsTheAppsOfTheCategoriesAfterItOrBeforeTheLast() {
        // Trusting Camera leaves Book (contacts) and Notes and Snap (internet); Gps asks only for
        // fine location and is absent.
        assertEquals(listOf("Book", "Notes", "Snap"), others(PermissionCategory.Camera))
        // Trusting Network drops Notes, which asks only for INTERNET, while Snap stays through
        // CAMERA.
        assertEquals(listOf("Book", "Snap"), others(PermissionCategory.Network))
    }

    @Test
    fun onReturnOnlyTheUninstalledAppsLeaveTheList() {
        // Lists Snap and Notes, the launchable user apps that request INTERNET.
        val listed = scan(PermissionCategory.Network)
        val deleteResult = get<PackagePermissionsDeleteAppResultUseCase>()

        // A cancelled uninstall keeps the list and skips the removal step.
        steps.clear()
        assertEquals(listed, run(listed) { deleteResult(listed, it) })
        assertEquals(false, PackagePermissionsStep.DeleteAppScreen in steps)

        // com.example.notes is the name installApp builds from "Notes".
        shadowOf(context.packageManager).deletePackage("com.example.notes")
        val left = run(listed) { deleteResult(listed, it) }
        assertEquals(listOf("Snap"), left.packagesToCheck.map { it.appName })
        assertEquals(PackagePermissionsStep.PackageListScreen, left.step)
        // The removal step seen here comes from the second call, because the check above found
        // none after the first.
        assertEquals(true, PackagePermissionsStep.DeleteAppScreen in steps)
    }
}
