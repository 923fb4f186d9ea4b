// Stand-in for AppLovin MAX SDK: the configuration handed to SdkInitializationListener (no members are read).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
