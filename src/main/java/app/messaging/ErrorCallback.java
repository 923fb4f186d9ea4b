/*
 * Single-method failure callback that has a shared default instance in DEFAULT.
 */
package app.messaging;

import com.google.firebase.messaging.n_2;

public interface ErrorCallback {
    public static final n_2 DEFAULT = new n_2();
    void onFailure(Exception exception);
}
