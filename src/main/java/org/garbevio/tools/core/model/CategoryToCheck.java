/*
 * Describes each individual check a user can run, with drawable and string resource ids for its
 * card and the analytics events linked to it. CategorySet groups these entries into sets, and the
 * resource getters feed the display while getDoneEvents exposes the event list. Only SystemInfo
 * lacks resources.
 */
package org.garbevio.tools.core.model;

import java.util.List;

import org.garbevio.tools.R;
import org.garbevio.tools.core.analytics.model.Event;

import kotlin.enums.EnumEntries;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntriesKt;

public enum CategoryToCheck {
    /**
     * All four resource slots are -1 here, so no icon, title, subtitle or description resource
     * exists for this entry. Code reading those getters has to handle this case before resolving
     * resources.
     */
    SystemInfo(-1, -1, -1, -1, CollectionsKt.listOf(Event.SystemInfoScreen.Show.INSTANCE)),
    AppsUsingCamera(R.drawable.camera_permission, R.string.action_permission_camera_users_title, R.string.action_permission_camera_users_subtitle, R.string.action_permission_camera_users_description, CollectionsKt.listOf(Event.AppsUsingCameraScreen.ClickMarkAllowed.INSTANCE)),
    AppsUsingMicrophone(R.drawable.microphone_permission, R.string.action_permission_microphone_users_title, R.string.action_permission_microphone_users_subtitle, R.string.action_permission_microphone_users_description, CollectionsKt.listOf(Event.AppsUsingMicrophoneScreen.MarkAllowed.INSTANCE)),
    AppsUsingLocation(R.drawable.location_permission, R.string.action_permission_location_users_title, R.string.action_permission_location_users_subtitle, R.string.action_permission_location_users_description, CollectionsKt.listOf(Event.AppsUsingLocationScreen.MarkAllowed.INSTANCE)),
    AppsUsingContacts(R.drawable.contacts_permission, R.string.action_permission_contacts_users_title, R.string.action_permission_contacts_users_subtitle, R.string.action_permission_contacts_users_description, CollectionsKt.listOf(Event.AppsUsingContactsScreen.MarkAllowed.INSTANCE)),
    AppsUsingNetwork(R.drawable.network_permission, R.string.action_web_users_title, R.string.action_web_users_subtitle, R.string.action_web_users_description, CollectionsKt.listOf(Event.AppsUsingNetworkScreen.MarkAllowed.INSTANCE)),
    NetworkSafety(R.drawable.network_safety, R.string.action_web_safety_title, R.string.action_web_safety_subtitle, R.string.action_web_safety_description, CollectionsKt.listOf(Event.NetworkSafetyScreen.ClickContinue.INSTANCE)),
    /**
     * This is the only entry with more than one event, listing continue, skip and delete in that
     * order. Every other entry has a list of one.
     */
    DownloadsFinder(R.drawable.downloads_finder, R.string.action_storage_downloads_finder_title, R.string.action_storage_downloads_finder_subtitle, R.string.action_storage_downloads_finder_description, CollectionsKt.listOf(new Event[]{Event.DownloadsFinderScreen.ClickContinue.INSTANCE, Event.DownloadsFinderScreen.ClickSkip.INSTANCE, Event.DownloadsFinderScreen.ClickDelete.INSTANCE}));

    private static final EnumEntries<CategoryToCheck> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int description;
    /**
     * Holds one event for seven entries and three for DownloadsFinder.
     */
    private final List<Event> doneEvents;
    private final int icon;
    private final int subtitle;
    private final int title;

    /**
     * The argument order is icon, title, subtitle, description, then events, so each constant
     * above must pass its ids in exactly this order. Swapping two int ids would compile but show
     * the wrong resource.
     */
    private CategoryToCheck(int icon, int title, int subtitle, int description, List<? extends Event> doneEvents) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        // The unchecked cast only drops the wildcard from the type. The list passed in is stored
        // as is.
        this.doneEvents = (List<Event>) doneEvents;
    }

    public static EnumEntries<CategoryToCheck> getEntries() {
        return $ENTRIES;
    }

    public final int getDescription() {
        return this.description;
    }

    public final List<Event> getDoneEvents() {
        return this.doneEvents;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getSubtitle() {
        return this.subtitle;
    }

    public final int getTitle() {
        return this.title;
    }
}
