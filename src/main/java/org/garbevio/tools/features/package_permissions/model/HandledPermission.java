/*
 * Pairs each of six permission categories with a string resource id for its display title and the
 * Android Manifest permission name it stands for. The values are fixed per constant and read
 * through the getters. Code that matches a package's requested permissions against these constants
 * compares full permission name strings.
 */
package org.garbevio.tools.features.package_permissions.model;

import android.Manifest;

import org.garbevio.tools.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum HandledPermission {
    Camera(
        R.string.app_using_camera_permission_title,
        Manifest.permission.CAMERA
    ),
    Microphone(
        R.string.app_using_microphone_permission_title,
        Manifest.permission.RECORD_AUDIO
    ),
    /**
     * Only ACCESS_COARSE_LOCATION is attached. No constant here carries ACCESS_FINE_LOCATION.
     */
    Location(
        R.string.app_using_location_permission_title,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ),
    ReadContacts(
        R.string.app_using_read_contacts_permission_title,
        Manifest.permission.READ_CONTACTS
    ),
    WriteContacts(
        R.string.app_using_write_contacts_permission_title,
        Manifest.permission.WRITE_CONTACTS
    ),
    /**
     * INTERNET is a normal-level permission that Android grants at install, unlike the runtime
     * permissions on the other constants.
     */
    Network(
        R.string.app_using_network_permission_title,
        Manifest.permission.INTERNET
    )
    ;

    private static final EnumEntries<HandledPermission> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int title;
    /**
     * Full Manifest permission name, for example android.permission.CAMERA for the Camera
     * constant.
     */
    private final String permission;

    HandledPermission(int title, String permission) {
        this.title = title;
        this.permission = permission;
    }

    public static EnumEntries<HandledPermission> getEntries() {
        return ENTRIES;
    }

    public final String getPermission() {
        return permission;
    }

    public final int getTitle() {
        return title;
    }
}
