// Stand-in for AppMetrica SDK: callback for AppMetrica.requestStartupParams.
package io.appmetrica.analytics;

public interface StartupParamsCallback {
    /**
     * The real interface also defines APPMETRICA_UUID and APPMETRICA_DEVICE_ID_HASH.
     */
    String APPMETRICA_DEVICE_ID = "appmetrica_device_id";

    void onReceive(Result result);

    void onRequestError(Reason reason, Result result);

    final class Result {
        public final String deviceId;

        Result(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    final class Reason {
        public final String value;

        Reason(String value) {
            this.value = value;
        }
    }
}
