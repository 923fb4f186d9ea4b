/*
 * Callback pair that receives either an UpdateAction error or a plain value.
 */
package app.core;

import app.compose.UpdateAction;

public interface EventSink {
    void onError(UpdateAction error);

    void onValue(Object value);
}
