// Stand-in for AppMetrica SDK: factory of user profile attributes.
package io.appmetrica.analytics.profile;

/**
 * The real factory also has gender(), birthDate() and customCounter().
 */
public final class Attribute {
    private Attribute() {
    }

    public static BooleanAttribute customBoolean(String key) {
        return new BooleanAttribute(key);
    }

    public static NumberAttribute customNumber(String key) {
        return new NumberAttribute(key);
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static NotificationsEnabledAttribute notificationsEnabled() {
        return new NotificationsEnabledAttribute();
    }
}
