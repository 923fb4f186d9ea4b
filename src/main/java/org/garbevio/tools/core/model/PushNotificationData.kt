/*
 * Carries a push notification's id, type and route through Android Parcel serialization.
 */
package org.garbevio.tools.core.model

import android.os.Parcel
import android.os.Parcelable

data class PushNotificationData(val id: Int, val type: String, val route: String): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is int id, then type, then route, and createFromParcel must read back in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
        out.writeString(route)
    }

    companion object CREATOR : Parcelable.Creator<PushNotificationData> {
        override fun createFromParcel(parcel: Parcel): PushNotificationData {
            // The non-null assertions throw if either string slot holds null.
            return PushNotificationData(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PushNotificationData?> {
            return arrayOfNulls<PushNotificationData?>(size)
        }
    }
}
