// Stand-in for AppMetrica SDK: a custom number profile attribute.
package io.appmetrica.analytics.profile;

public final class NumberAttribute {
    private final String key;

    NumberAttribute(String key) {
        this.key = key;
    }

    public UserProfileUpdate withValue(double value) {
        return new UserProfileUpdate(key, value);
    }
}
