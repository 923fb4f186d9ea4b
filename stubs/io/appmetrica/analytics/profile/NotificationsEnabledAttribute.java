// Stand-in for AppMetrica SDK: the predefined "notifications enabled" profile attribute.
package io.appmetrica.analytics.profile;

public final class NotificationsEnabledAttribute {
    NotificationsEnabledAttribute() {
    }

    public UserProfileUpdate withValue(boolean value) {
        return new UserProfileUpdate("notifications_enabled", value);
    }
}
