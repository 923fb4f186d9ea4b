package org.garbevio.tools.core.analytics.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.garbevio.tools.features.tools.model.ToolItem

/**
 * Each event carries a fixed analytics name and optional string parameters; null params means the
 * event is sent without parameters.
 */
@Serializable
sealed class Event(
    private val name: String,
    private val params: Map<String, String>? = null,
) : Parcelable {

    /**
     * The screen objects are not events themselves; they only group the events of one screen under
     * a shared prefix.
     */
    data object MainScreen {

        @Parcelize
        data object Show : Event("Main_Screen_Show")

        @Parcelize
        data object Load : Event("Main_Screen_Load")

        @Parcelize
        data object ClickSpeedTest : Event("Main_Screen_Click_Speedtest")
        @Parcelize
        data object ClickSettings : Event("Main_Screen_Click_Settings")
        data class ClickToolsItem(val item: String) : Event(
            name = "Main_Screen_Click_Tools_Item",
            params = mapOf("item" to item),
        ) {
            @Keep
            companion object : CreatorObject<ClickToolsItem>() {
                override fun createFromParcel(p: Parcel): ClickToolsItem {
                    // A null string yields an event with item "UNKNOWN" instead of throwing, so a
                    // bad parcel still restores something loggable.
                    val item = p.readString() ?: return ClickToolsItem("UNKNOWN")
                    return ClickToolsItem(item)
                }

                override fun newArray(size: Int): Array<ClickToolsItem?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * The parcel holds only the item string; createFromParcel must read exactly this one
             * value in the same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(item)
            }

            /**
             * Zero means the parcel holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }
        }
    }

    data object SettingsScreen {

        @Parcelize
        data object Show : Event("Settings_Screen_Show")

        @Parcelize
        data object Load : Event("Settings_Screen_Load")

        @Parcelize
        data object Back : Event("Settings_Screen_Back")
    }

    data object SpeedTestScreen {

        @Parcelize
        data object Show : Event("SpeedTest_Screen_Show")

        @Parcelize
        data object Load : Event("SpeedTest_Screen_Load")

        @Parcelize
        data object Back : Event("SpeedTest_Screen_Back")

        @Parcelize
        data object ClickRunTest : Event("SpeedTest_Screen_Click_Run_Test")
        @Parcelize
        data object ClickSeveralRuns : Event("SpeedTest_Screen_Click_Several_Runs")
        @Parcelize
        data object DismissSeveralRuns : Event("SpeedTest_Screen_Dismiss_Several_Runs")
        @Parcelize
        data object ClickExportTestResult : Event("SpeedTest_Screen_Click_Export_Test_Result")

        @Parcelize
        data object Finish : Event("SpeedTest_Screen_Finish_Test")
        @Parcelize
        data object FailFinish : Event("SpeedTest_Screen_Fail_Finish_Test")

        @Parcelize
        data object ShareResult : Event("SpeedTest_Screen_Click_ShareResult")
        @Parcelize
        data object ShareFailResult : Event("SpeedTest_Screen_Click_ShareFailResult")
    }

    data object ConsentScreen {

        @Parcelize
        data object Show : Event("Consent_Screen_Show")

        @Parcelize
        data object Back : Event("Consent_Screen_Back")

        @Parcelize
        data object ClickAcceptTerms : Event("Consent_Screen_Click_Accept")
        @Parcelize
        data object AcceptSystemNotificationsDialog : Event("Consent_Screen_Click_Allow_Notifications_In_System")
        @Parcelize
        data object DismissSystemNotificationsDialog : Event("Consent_Screen_Click_Dismiss_Notifications_In_System")
        @Parcelize
        data object AcceptNotificationsDialog : Event("Consent_Screen_Click_Allow_Notifications_In_Dialog")
        @Parcelize
        data object DismissNotificationsDialog : Event("Consent_Screen_Click_Dismiss_Notifications_In_Dialog")
    }

    data object DownloadsFinderScreen {

        @Parcelize
        data object Show : Event("Downloads_Finder_Screen_Show")

        @Parcelize
        data object Load : Event("Downloads_Finder_Screen_Load")

        @Parcelize
        data object Back : Event("Downloads_Finder_Screen_Back")

        @Parcelize
        data object ClickDelete : Event("Downloads_Finder_Screen_Click_Delete")
        @Parcelize
        data object ClickSkip : Event("Downloads_Finder_Screen_Click_Skip")
        @Parcelize
        data object ClickContinue : Event("Downloads_Finder_Screen_Click_Continue")
    }

    data object ExtraToolsScreen {

        @Parcelize
        data object Show : Event("Extra_Tools_Screen_Show")

        @Parcelize
        data class ToolClick(val toolItem: ToolItem) : Event(
            name = "Extra_Tools_Screen_Click_Save",
            params = mapOf("tool" to toolItem.name),
        )
    }
}
