/*
 * Lists the named points in the app's flows where an interstitial can be tied, with UNKNOWN as a
 * fallback entry. Most entries pair a feature (camera, microphone, location, contacts or network
 * permission, network security, downloads scanner, data leak) with a loading screen, a result
 * screen or a user action.
 */
package org.garbevio.tools.core.ads.interstitial;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum InterstitialPlace {
    /**
     * UNKNOWN has ordinal 0, and inserting or reordering entries shifts the ordinals of every
     * entry after it.
     */
    UNKNOWN,
    FIRST_DEVICE_SCAN_SCREEN,
    DEVICE_INFO_LOAD_SCREEN,
    PERMISSION_CAMERA_LOAD_SCREEN,
    PERMISSION_CAMERA_DELETE_APP,
    PERMISSION_MICROPHONE_LOAD_SCREEN,
    PERMISSION_MICROPHONE_DELETE_APP,
    PERMISSION_LOCATION_LOAD_SCREEN,
    PERMISSION_LOCATION_DELETE_APP,
    PERMISSION_CONTACTS_LOAD_SCREEN,
    PERMISSION_CONTACTS_DELETE_APP,
    PERMISSION_NETWORK_LOAD_SCREEN,
    PERMISSION_NETWORK_DELETE_APP,
    PERMISSION_ADD_TO_ALLOWED,
    NETWORK_SECURITY_LOAD_SCREEN,
    NETWORK_SECURITY_RESULT_SCREEN,
    DOWNLOADS_SCANNER_DELETE,
    DOWNLOADS_SCANNER_SKIP,
    DOWNLOADS_SCANNER_CONTINUE,
    DATA_LEAK_RESULT_SCREEN;

    /**
     * Built once from values(), so getEntries returns the same read-only list in declaration order
     * on every call.
     */
    private static final EnumEntries<InterstitialPlace> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InterstitialPlace> getEntries() {
        return $ENTRIES;
    }
}
