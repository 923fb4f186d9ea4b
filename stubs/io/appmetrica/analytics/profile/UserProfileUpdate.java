// Stand-in for AppMetrica SDK: one attribute change in a user profile (key and new value).
package io.appmetrica.analytics.profile;

public final class UserProfileUpdate {
    private final String key;
    private final Object value;

    UserProfileUpdate(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** Stand-in accessor (not in the SDK): the attribute key. */
    public String getKey() {
        return key;
    }

    /** Stand-in accessor (not in the SDK): the new value. */
    public Object getValue() {
        return value;
    }
}
