/*
 * Holds one constant: a combined mask of the AC, USB and wireless plug types.
 */
package org.garbevio.tools.broadcast_receivers;

import android.os.BatteryManager;

public final class ChargeBroadcastReceiverKt {
    /**
     * The plug flags are distinct bits (1, 2, 4), so their sum, 7, equals their bitwise OR.
     */
    private static final int CHARGEABLE_POWER_SOURCE = BatteryManager.BATTERY_PLUGGED_AC + BatteryManager.BATTERY_PLUGGED_USB + BatteryManager.BATTERY_PLUGGED_WIRELESS;
}
