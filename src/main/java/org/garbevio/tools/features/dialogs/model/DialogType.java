/*
 * Catalogues four app dialogs as enum constants. Each one holds a drawable resource id for its
 * icon, string resource ids for its title, message and action button, an optional cancel-button
 * string id, and a flag for dismissal by a tap outside. All values are fixed when the constants
 * are built and are only read through the getters. NotificationPermission and StoragePermission
 * pass null for the cancel button, so code that builds a dialog from a constant has to allow for a
 * missing second button.
 */
package org.garbevio.tools.features.dialogs.model;

import org.garbevio.tools.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DialogType {
    NotificationPermission(
        R.drawable.dialog_permission_access_icon,
        R.string.dialog_post_notifications_permission_title,
        R.string.dialog_post_notifications_permission_message,
        R.string.dialog_post_notifications_permission_accept_button,
        null,
        true
    ),
    StoragePermission(
        R.drawable.dialog_permission_access_icon,
        R.string.dialog_storage_permission_title,
        R.string.dialog_storage_permission_message,
        R.string.dialog_storage_permission_accept_button,
        null,
        true
    ),
    NetworkUnavailable(
        R.drawable.dialog_internet_unavailable_icon,
        R.string.dialog_connection_inaccessible_title,
        R.string.dialog_connection_inaccessible_message,
        R.string.dialog_connection_inaccessible_accept_button,
        R.string.dialog_connection_inaccessible_dismiss_button,
        false
    ),
    SamsungAddToNeverSleep(
        R.drawable.dialog_permission_access_icon,
        R.string.dialog_add_to_never_sleep_title,
        R.string.dialog_add_to_never_sleep_message,
        R.string.dialog_add_to_never_sleep_accept_button,
        R.string.dialog_add_to_never_sleep_dismiss_button,
        true
    )
    ;

    /**
     * Built once from values(), so getEntries() returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries<DialogType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int icon;
    private final int title;
    private final int message;
    private final int actionButtonText;
    /**
     * Boxed Integer so it can hold null. Null means no cancel-button text, which is the case for
     * both permission constants.
     */
    private final Integer cancelButtonText;
    /**
     * Only NetworkUnavailable passes false here. The other three constants pass true.
     */
    private final boolean isCancelableByClickOutside;

    DialogType(
        int icon,
        int title,
        int message,
        int actionButtonText,
        Integer cancelButtonText,
        boolean isCancelableByClickOutside
    ) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.actionButtonText = actionButtonText;
        this.cancelButtonText = cancelButtonText;
        this.isCancelableByClickOutside = isCancelableByClickOutside;
    }

    public static EnumEntries<DialogType> getEntries() {
        return ENTRIES;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getTitle() {
        return title;
    }

    public final int getMessage() {
        return message;
    }

    public final int getActionButtonText() {
        return actionButtonText;
    }

    /**
     * May return null, so a caller must check it before using it as a string resource id.
     */
    public final Integer getCancelButtonText() {
        return cancelButtonText;
    }

    public final boolean isCancelableByClickOutside() {
        return isCancelableByClickOutside;
    }
}
