package org.garbevio.tools.core.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Each singleton event passes its analytics name to the Event constructor.
abstract class Event(
    open val name: String,
    open val extra: Extra? = null
) : Parcelable {

    /**
     * These holders only group events under a screen or dialog. They are not Events, so they
     * cannot be logged or parcelled themselves.
     */
    data object BatteryWhiteList {

        /**
         * Parcelize on an object writes no fields, and reading it back returns this same instance,
         * so equality checks still hold after a Bundle round trip.
         */
        @Parcelize
        data object DialogShow : Event(
            name = "Dialog_Never_Sleep_Show",
            extra = null
        )

        @Parcelize
        data object DialogClickDismiss : Event(
            name = "Dialog_Never_Sleep_Click_Dismiss",
            extra = null
        )

        @Parcelize
        data object DialogClickAccept : Event(
            name = "Dialog_Never_Sleep_Click_Accept",
            extra = null
        )
    }

    /**
     * Short names like Load and Back repeat in every group, so the screen prefix in each name
     * string is what keeps the logged names distinct.
     */
    data object AppsUsingMicrophoneScreen {

        @Parcelize
        data object Load : Event(
            name = "Apps_Using_Microphone_Screen_Load",
            extra = null
        )

        @Parcelize data object Back : Event(
            name = "Apps_Using_Microphone_Screen_Back",
            extra = null
        )

        @Parcelize
        data object Continue : Event(
            name = "Apps_Using_Microphone_Screen_Click_Continue",
            extra = null
        )

        @Parcelize
        data object Show : Event(
            name = "Apps_Using_Microphone_Screen_Show",
            extra = null
        )

        @Parcelize
        data object Delete : Event(
            name = "Apps_Using_Microphone_Screen_Click_Delete_App",
            extra = null
        )

        @Parcelize
        data object DeleteCompleted : Event(
            name = "Apps_Using_Microphone_Screen_App_Deleted",
            extra = null
        )

        @Parcelize
        data object MarkAllowed : Event(
            name = "Apps_Using_Microphone_Screen_Mark_Allowed",
            extra = null
        )
    }

    /**
     * These are the same seven actions as the microphone screen, differing only in the Network
     * prefix of each name.
     */
    data object AppsUsingNetworkScreen {

        @Parcelize
        data object Load : Event(
            name = "Apps_Using_Network_Screen_Load",
            extra = null
        )

        @Parcelize
        data object Back : Event(
            name = "Apps_Using_Network_Screen_Back",
            extra = null
        )

        @Parcelize
        data object Continue : Event(
            name = "Apps_Using_Network_Screen_Click_Continue",
            extra = null
        )

        @Parcelize
        data object Show : Event(
            name = "Apps_Using_Network_Screen_Show",
            extra = null
        )

        @Parcelize
        data object Delete : Event(
            name = "Apps_Using_Network_Screen_Click_Delete_App",
            extra = null
        )

        @Parcelize
        data object DeleteCompleted : Event(
            name = "Apps_Using_Network_Screen_App_Deleted",
            extra = null
        )

        @Parcelize
        data object MarkAllowed : Event(
            name = "Apps_Using_Network_Screen_Mark_Allowed",
            extra = null
        )
    }
}
