// Stand-in for AppMetrica SDK: a custom string profile attribute.
package io.appmetrica.analytics.profile;

public final class StringAttribute {
    private final String key;

    StringAttribute(String key) {
        this.key = key;
    }

    public UserProfileUpdate withValue(String value) {
        return new UserProfileUpdate(key, value);
    }
}
