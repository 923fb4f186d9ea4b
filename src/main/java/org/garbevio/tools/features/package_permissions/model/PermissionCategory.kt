/*
 * Defines the permission categories the package-permissions feature can scan, and gives each one
 * the permissions it covers plus the image and string resources for its loading, list and finish
 * screens. Use cases read `handledPermissions` to pick which installed packages to list. The order
 * of the entries matters because the add-to-allowed use case slices `entries` relative to the
 * chosen category. `fromActionType` turns a generic `CategoryToCheck` into one of these
 * categories.
 */
package org.garbevio.tools.features.package_permissions.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.garbevio.tools.R
import org.garbevio.tools.core.model.CategoryToCheck

/**
 * Every resource field holds an Android resource id, checked by the annotations, and not a loaded
 * value; the caller resolves it in its own context.
 */
enum class PermissionCategory(
    val handledPermissions: List<HandledPermission>,
    @DrawableRes val loadingImage: Int,
    @StringRes val listTitle: Int,
    @StringRes val listDescription: Int,
    @StringRes val finishedTitle: Int,
    @StringRes val finishedDescription: Int,
) {
    /**
     * The declaration order Camera, Microphone, Location, Contacts, Network sets which other
     * categories `getAllItemsFrom` and `getAllItemsBelow` return for a given entry, so reordering
     * changes which packages get processed.
     */
    Camera(
        handledPermissions = listOf(HandledPermission.Camera),
        loadingImage = R.drawable.loading_screen_camera_permission,
        listTitle = R.string.app_using_camera_list_title,
        listDescription = R.string.app_using_camera_list_desc,
        finishedTitle = R.string.app_using_camera_finish_screen_title,
        finishedDescription = R.string.app_using_camera_finish_screen_desc,
    ),
    Microphone(
        handledPermissions = listOf(HandledPermission.Microphone),
        loadingImage = R.drawable.loading_screen_microphone_permission,
        listTitle = R.string.app_using_microphone_list_title,
        listDescription = R.string.app_using_microphone_list_desc,
        finishedTitle = R.string.app_using_microphone_finish_screen_title,
        finishedDescription = R.string.app_using_microphone_finish_screen_desc,
    ),
    Location(
        handledPermissions = listOf(HandledPermission.Location),
        loadingImage = R.drawable.loading_screen_location_permission,
        listTitle = R.string.app_using_location_list_title,
        listDescription = R.string.app_using_location_list_desc,
        finishedTitle = R.string.app_using_location_finish_screen_title,
        finishedDescription = R.string.app_using_location_finish_screen_desc,
    ),
    /**
     * This is the only category covering two permissions, so a package that holds either the read
     * or the write permission matches it.
     */
    Contacts(
        handledPermissions = listOf(HandledPermission.ReadContacts, HandledPermission.WriteContacts),
        loadingImage = R.drawable.loading_screen_contacts_permission,
        listTitle = R.string.app_using_contacts_list_title,
        listDescription = R.string.app_using_contacts_list_desc,
        finishedTitle = R.string.app_using_contacts_finish_screen_title,
        finishedDescription = R.string.app_using_contacts_finish_screen_desc,
    ),
    Network(
        handledPermissions = listOf(HandledPermission.Network),
        loadingImage = R.drawable.loading_screen_network_permission,
        listTitle = R.string.app_using_network_list_title,
        listDescription = R.string.app_using_network_list_desc,
        finishedTitle = R.string.app_using_network_finish_screen_title,
        finishedDescription = R.string.app_using_network_finish_screen_desc,
    );

    companion object {
        /**
         * Maps the five `AppsUsing*` values one to one; any other `CategoryToCheck` makes `error`
         * throw an `IllegalStateException`, so callers must pass only permission-related values.
         */
        fun fromActionType(categoryToCheck: CategoryToCheck): PermissionCategory {
            return when (categoryToCheck) {
                CategoryToCheck.AppsUsingCamera -> Camera
                CategoryToCheck.AppsUsingMicrophone -> Microphone
                CategoryToCheck.AppsUsingLocation -> Location
                CategoryToCheck.AppsUsingContacts -> Contacts
                CategoryToCheck.AppsUsingNetwork -> Network
                else -> error("Incorrect CategoryToCheck in PermissionCategory")
            }
        }
    }
}
