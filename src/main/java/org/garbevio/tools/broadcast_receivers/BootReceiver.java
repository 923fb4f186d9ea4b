/*
 * Declares a broadcast receiver whose onReceive body is empty, so a delivered broadcast starts no
 * work and reads nothing from its intent.
 */
package org.garbevio.tools.broadcast_receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BootReceiver
extends BroadcastReceiver {
    public static final int $stable = 0;

    @Override
    @SuppressLint(value={"UnsafeProtectedBroadcastReceiver"})
    public void onReceive(Context context, Intent intent) {
    }
}
