/*
 * Defines every analytics event the app can report as one sealed hierarchy rooted at Event, where
 * each leaf fixes a name string and a map of string extras in its call to the Event constructor.
 * Grouping objects such as Ads or HomeScreen only namespace their members, while sealed classes
 * such as MAXRevenue or FindCameraScreen are real supertypes that a when can branch on. Events
 * travel between components as Parcelables. The base toString renders JSON, but data class and
 * data object subtypes get a compiler-generated toString that replaces it, because that override
 * is not final; plain objects keep the JSON form.
 */
package org.garbevio.tools.core.analytics.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.features.tools.model.ToolItem

/**
 * eventName is the key sent to analytics and extra holds its parameters, defaulting to an empty
 * map for events without data. Subtypes compute both in their supertype call, so Parcelize stores
 * only a subtype's own constructor properties and rebuilds eventName and extra from them when it
 * unparcels.
 */
@Parcelize
@Serializable
sealed class Event(
    val eventName: String,
    val extra: Map<String, String> = mapOf(),
) : Parcelable {

    /**
     * The message goes under the key "error_message", not "message"; the other error events below
     * use the same key, so reports can read them the same way.
     */
    @Parcelize
    data class LoadError(
        val code: String,
        val message: String
    ) : Event("Exoplyaer_Load_Error", mapOf("code" to code, "error_message" to message))

    // Renders the event's name and extras as JSON with the default Json instance.
    override fun toString(): String =
        Json.encodeToString(mapOf(eventName to extra))

    /**
     * Ads is a plain data object, not an Event, and its members extend Event directly, so no type
     * check can match all ad events at once; each leaf must be matched by its own type.
     */
    data object Ads {

        /**
         * Every interstitial event that carries data also records place, so reports can tell apart
         * where in the app the ad was requested or shown.
         */
        data object Interstitial {

            /**
             * Produces three extras, for example code "3", message "timeout" and place "home" give
             * {code=3, error_message=timeout, place=home}.
             */
            @Parcelize
            data class LoadError(
                val code: String,
                val message: String,
                val place: String
            ) : Event(
                "Ads_Interstitial_Load_Error",
                mapOf("code" to code, "error_message" to message, "place" to place)
            )


            /**
             * A data object with no extras, so its toString is just "Loaded" and equality is by
             * type.
             */
            @Parcelize
            data object Loaded : Event("Ads_Interstitial_Loaded")

            /**
             * Show and Click record only the place, unlike the error events, which also record
             * code and message.
             */
            @Parcelize
            data class Show(
                val place: String,
            ) : Event(
                "Ads_Interstitial_Show",
                mapOf("place" to place)
            )

            @Parcelize
            data class Click(
                val place: String
            ) : Event(
                "Ads_Interstitial_Click",
                mapOf("place" to place)
            )

            /**
             * Uses the same three keys as LoadError, so show and load failures differ only by
             * eventName.
             */
            @Parcelize
            data class ShowError(
                val code: String,
                val message: String,
                val place: String
            ) : Event(
                "Ads_Interstitial_Show_Error",
                mapOf("code" to code, "error_message" to message, "place" to place)
            )

        }

        /**
         * Banner events carry no place; only the two error events have extras, and Loaded, Show
         * and Click send an empty map.
         */
        data object Banner {

            @Parcelize
            data class LoadError(
                val code: String,
                val message: String,
            ) : Event(
                "Ads_Banner_Load_Error",
                mapOf("code" to code, "error_message" to message)
            )

            @Parcelize
            data object Loaded : Event("Ads_Banner_Loaded")

            @Parcelize
            data object Show : Event("Ads_Banner_Show")

            @Parcelize
            data object Click : Event("Ads_Banner_Click")

            @Parcelize
            data class ShowError(
                val code: String,
                val message: String,
            ) : Event(
                "Ads_Banner_Show_Error",
                mapOf("code" to code, "error_message" to message)
            )
        }

        /**
         * The private constructor and the lack of any subclass mean Splash is never instantiated;
         * it serves only as a namespace, and its members extend Event, not Splash.
         */
        sealed class Splash private constructor() {

            /**
             * A plain object, not a data object, so it keeps Event.toString and prints
             * {"Ads_Splash_Loaded":{}}.
             */
            @Parcelize
            object Loaded : Event("Ads_Splash_Loaded")

            @Parcelize
            data class LoadError(
                val code: String,
                val message: String
            ) : Event(
                "Ads_Splash_Load_Error",
                mapOf("code" to code, "error_message" to message)
            )

            @Parcelize
            object Show : Event("Ads_Splash_Show")

            @Parcelize
            object Click : Event("Ads_Splash_Click")

            @Parcelize
            data class ShowError(
                val code: String,
                val message: String,
            ) : Event(
                "Ads_Splash_Show_Error",
                mapOf("code" to code, "error_message" to message)
            )
        }

        /**
         * name and the inherited eventName hold the same string. Being sealed, a when over
         * MAXRevenue is exhaustive with its five objects.
         */
        sealed class MAXRevenue(val name: String) : Event(name) {
            @Parcelize
            object Banner : MAXRevenue("MAX_revenue_banner")

            @Parcelize
            object Interstitial : MAXRevenue("MAX_revenue_inter")

            @Parcelize
            object Unknown : MAXRevenue("MAX_revenue_unknown")

            @Parcelize
            object Rewarded : MAXRevenue("MAX_revenue_rewarded")

            /**
             * Its name starts with "revenue_" rather than "MAX_revenue_", so matching on a name
             * prefix would miss it; match on the type instead.
             */
            @Parcelize
            object MRECAdsRevenue : MAXRevenue("revenue_MRECAds")
        }

        /**
         * UACRevenue is itself an event named "uac_revenue", while its three nested objects extend
         * Event directly and are not UACRevenue subtypes.
         */
        @Parcelize
        data object UACRevenue : Event("uac_revenue") {
            @Parcelize
            data object Banner : Event("uac_revenue_banner")

            @Parcelize
            data object Interstitial : Event("uac_revenue_inter")

            @Parcelize
            data object Unknown : Event("uac_revenue_unknown")
        }

        /**
         * A when over this sealed class is exhaustive with four objects; Rewarded has its own name
         * even though it may be reported through another object.
         */
        sealed class APPLOVINRevenue(val name: String) : Event(name) {
            @Parcelize
            object Banner : APPLOVINRevenue("revenue_ALBannerAds")

            @Parcelize
            object Interstitial : APPLOVINRevenue("revenue_ALInterstitialAds")

            @Parcelize
            object Unknown : APPLOVINRevenue("revenue_ALOthers")

            /**
             * Will be bypassed either using Generic event i.e. [Ads.APPLOVINRevenue.Unknown]
             * or include this revenue in [Ads.APPLOVINRevenue.Banner] or
             * [Ads.APPLOVINRevenue.Interstitial].
             */
            @Parcelize
            object Rewarded : APPLOVINRevenue("revenue_ALRewardedAds")
        }

        /**
         * Built the same way as APPLOVINRevenue, with four objects whose names use the "IS" infix
         * in place of "AL".
         */
        sealed class IRONSOURCERevenue(val name: String) : Event(name) {
            @Parcelize
            object Banner : IRONSOURCERevenue("revenue_ISBannerAds")

            @Parcelize
            object Interstitial : IRONSOURCERevenue("revenue_ISInterstitialAds")

            @Parcelize
            object Unknown : IRONSOURCERevenue("revenue_ISOthers")

            /**
             * Will be bypassed either using Generic event i.e. [Ads.IRONSOURCERevenue.Unknown]
             * or include this revenue in [Ads.IRONSOURCERevenue.Banner] or
             * [Ads.IRONSOURCERevenue.Interstitial].
             */
            @Parcelize
            object Rewarded : IRONSOURCERevenue("revenue_ISRewardedAds")
        }

        @Parcelize
        // It is Debug event.
        object SuccessLoad : Event("succesLoad")

        /**
         * Begins six app-open events: a request, then success or failure, then impression, click
         * and dismiss for the shown ad.
         */
        @Parcelize
        object RequestAppOpen : Event("request_AppOpen")

        @Parcelize
        object SuccessRequestAppOpen : Event("success_AppOpen")

        @Parcelize
        object FailedRequestAppOpen : Event("failed_AppOpen")

        @Parcelize
        object ClickAppOpenAds : Event("click_AppOpenAds")

        @Parcelize
        object ImpressionAppOpenAds : Event("impression_AppOpenAds")

        @Parcelize
        object DismissAppOpenAds : Event("dismiss_AppOpenAds")
    }

    /**
     * The only subtype is Load; the parameter is passed by name to the same constructor.
     */
    sealed class Shop(val name: String) : Event(name) {
        @Parcelize
        object Load : Shop(name = "request_InappShop")
    }

    /**
     * Sealed over four objects, so a when over ReportDetails needs all four branches.
     */
    sealed class ReportDetails(val name: String) : Event(name) {
        @Parcelize
        object Load : ReportDetails("Report_Load")
        @Parcelize
        object ClickAppUsingCamera : ReportDetails("Report_Click_App_Using_Camera")
        @Parcelize
        object ClickSpyCamera : ReportDetails("Report_Click_Spy_Camera")
        @Parcelize
        object ClickDidiNotMeasure : ReportDetails("Report_Click_Didnt_Measure")
    }

    /**
     * Seven events for the camera screen. Its delete action is named ClickDelete, while the other
     * AppsUsing groups call it Delete.
     */
    data object AppsUsingCameraScreen {
        @Parcelize
        data object Show : Event("Apps_Using_Camera_Screen_Show")
        @Parcelize
        data object Load : Event("Apps_Using_Camera_Screen_Load")
        @Parcelize
        data object Back : Event("Apps_Using_Camera_Screen_Back")
        @Parcelize
        data object DeleteCompleted : Event("Apps_Using_Camera_Screen_App_Deleted")
        @Parcelize
        data object ClickDelete : Event("Apps_Using_Camera_Screen_Click_Delete_App")
        @Parcelize
        data object ClickMarkAllowed : Event("Apps_Using_Camera_Screen_Mark_Allowed")
        @Parcelize
        data object ClickContinue : Event("Apps_Using_Camera_Screen_Click_Continue")
    }

    /**
     * name is open so the nested sealed classes can redeclare it. The constructor parameter, not
     * the property, is passed to Event, so eventName is always the string the leaf object
     * supplies.
     */
    sealed class FindCameraScreen(open val name: String) : Event(name) {
        /**
         * Eight laser-detection events; a when over FindCameraScreen can branch on this class and
         * on SpyCameraMotionScreen before matching single objects.
         */
        sealed class SpyCameraLaserScreen(override val name: String) : FindCameraScreen(name) {
            @Parcelize
            object Load : SpyCameraLaserScreen("SpyCamera_Laser_Detection_Load")
            @Parcelize
            object Show : SpyCameraLaserScreen("SpyCamera_Laser_Detection_Show")
            @Parcelize
            object Back : SpyCameraLaserScreen("SpyCamera_Laser_Detection_Click_Back")
            @Parcelize
            object Scan : SpyCameraLaserScreen("SpyCamera_Laser_Detection_Click_Scan")
            @Parcelize
            object AppLaunched : SpyCameraLaserScreen("SpyCamera_Laser_Detection_App_Launched")
            @Parcelize
            object SmsSent : SpyCameraLaserScreen("SpyCamera_Laser_Detection_SMS_Sent")
            @Parcelize
            object ClickSMS : SpyCameraLaserScreen("SpyCamera_Laser_Detection_Click_Share_SMS")
            @Parcelize
            object DialogCancel : SpyCameraLaserScreen("SpyCamera_Laser_Detection_Cancel")
        }
        /**
         * Has the same eight actions as the laser screen plus two full-screen ad events, for ten
         * objects in all.
         */
        sealed class SpyCameraMotionScreen(override val name: String) : FindCameraScreen(name) {
            @Parcelize
            object Load : SpyCameraMotionScreen("SpyCamera_Motion_Detection_Load")
            @Parcelize
            object Show : SpyCameraMotionScreen("SpyCamera_Motion_Detection_Show")
            @Parcelize
            object Back : SpyCameraMotionScreen("SpyCamera_Motion_Detection_Click_Back")
            @Parcelize
            object Scan : SpyCameraMotionScreen("SpyCamera_Motion_Detection_Click_Scan")
            @Parcelize
            object AppLaunched : SpyCameraMotionScreen("SpyCamera_Motion_Detection_App_Launched")
            @Parcelize
            object SmsSent : SpyCameraMotionScreen("SpyCamera_Motion_Detection_SMS_Sent")
            @Parcelize
            object ClickSMS : SpyCameraMotionScreen("SpyCamera_Motion_Detection_Click_Share_SMS")
            @Parcelize
            object DialogCancel : SpyCameraMotionScreen("SpyCamera_Motion_Detection_Cancel")
            @Parcelize
            object AdsLaunched : SpyCameraMotionScreen("SpyCamera_Motion_Detection_FullScreen_Ads")
            @Parcelize
            object AdsFailure :
                SpyCameraMotionScreen("SpyCamera_Motion_Detection_FullScreen_Failure")
        }
    }

    /**
     * Uses the same two-level layout as FindCameraScreen, with three objects each for the laser
     * and motion result screens.
     */
    sealed class SpyCameraFound(open val name: String) : Event(name) {
        sealed class LaserScreen(override val name: String) : SpyCameraFound(name) {
            @Parcelize
            object Show : LaserScreen("SpyCamera_FoundLaser_Screen_Show")
            @Parcelize
            object Load : LaserScreen("SpyCamera_FoundLaser_Screen_Load")
            @Parcelize
            object Back : LaserScreen("SpyCamera_FoundLaser_Screen_Back")
        }
        sealed class MotionScreen(override val name: String) : SpyCameraFound(name) {
            @Parcelize
            object Show : MotionScreen("SpyCamera_FoundMotion_Screen_Show")
            @Parcelize
            object Load : MotionScreen("SpyCamera_FoundMotion_Screen_Load")
            @Parcelize
            object Back : MotionScreen("SpyCamera_FoundMotion_Screen_Back")
        }
    }

    /**
     * Covers three screen-level events; HomeScreen here is a different type from the top-level
     * Event.HomeScreen group, so references must be qualified.
     */
    sealed class Screens(val name: String) : Event(name) {
        @Parcelize
        object Report : Screens("report_Screen")
        @Parcelize
        object HomeScreen : Screens("HomeScreen")
        @Parcelize
        object OnBoardingScreen : Screens("OnBoardingScreen")

        /**
         * This class nests inside Screens but extends Event directly, so it is not a Screens
         * subtype and a when over Screens will not reach these events.
         */
        sealed class HomePrivacy(open val name: String) : Event(name) {
            /**
             * Three events, and their names are lower case, unlike most names in this hierarchy.
             */
            sealed class PrivacySettings(override val name: String) : HomePrivacy(name) {
                @Parcelize
                object Show : PrivacySettings("privacy_settings_show")
                @Parcelize
                object Load : PrivacySettings("privacy_settings_load")
                @Parcelize
                object Back : PrivacySettings("privacy_settings_click_back")
            }
        }
    }

    object FoundCameraScreen {

    }

    /**
     * Three events for one dialog: it is shown, then either dismissed or accepted.
     */
    data object BatteryWhiteList {

        @Parcelize
        data object DialogShow : Event("Dialog_Never_Sleep_Show")

        @Parcelize
        data object DialogClickDismiss : Event("Dialog_Never_Sleep_Click_Dismiss")

        @Parcelize
        data object DialogClickAccept : Event("Dialog_Never_Sleep_Click_Accept")
    }

    /**
     * The same seven screen actions as the other AppsUsing groups, with the Microphone prefix.
     */
    data object AppsUsingMicrophoneScreen {

        @Parcelize
        data object Load : Event("Apps_Using_Microphone_Screen_Load")

        @Parcelize data object Back : Event("Apps_Using_Microphone_Screen_Back")

        @Parcelize
        data object Continue : Event("Apps_Using_Microphone_Screen_Click_Continue")

        @Parcelize
        data object Show : Event("Apps_Using_Microphone_Screen_Show")

        @Parcelize
        data object Delete : Event("Apps_Using_Microphone_Screen_Click_Delete_App")

        @Parcelize
        data object DeleteCompleted : Event("Apps_Using_Microphone_Screen_App_Deleted")

        @Parcelize
        data object MarkAllowed : Event("Apps_Using_Microphone_Screen_Mark_Allowed")
    }

    /**
     * The same seven actions again, with the Network prefix.
     */
    data object AppsUsingNetworkScreen {

        @Parcelize
        data object Load : Event("Apps_Using_Network_Screen_Load")

        @Parcelize
        data object Back : Event("Apps_Using_Network_Screen_Back")

        @Parcelize
        data object Continue : Event("Apps_Using_Network_Screen_Click_Continue")

        @Parcelize
        data object Show : Event("Apps_Using_Network_Screen_Show")

        @Parcelize
        data object Delete : Event("Apps_Using_Network_Screen_Click_Delete_App")

        @Parcelize
        data object DeleteCompleted : Event("Apps_Using_Network_Screen_App_Deleted")

        @Parcelize
        data object MarkAllowed : Event("Apps_Using_Network_Screen_Mark_Allowed")
    }

    /**
     * The same seven actions again, with the Location prefix.
     */
    data object AppsUsingLocationScreen {

        @Parcelize
        data object Load : Event("Apps_Using_Location_Screen_Load")

        @Parcelize
        data object Back : Event("Apps_Using_Location_Screen_Back")

        @Parcelize
        data object Continue : Event("Apps_Using_Location_Screen_Click_Continue")

        @Parcelize
        data object Show : Event("Apps_Using_Location_Screen_Show")

        @Parcelize
        data object Delete : Event("Apps_Using_Location_Screen_Click_Delete_App")

        @Parcelize
        data object DeleteCompleted : Event("Apps_Using_Location_Screen_App_Deleted")

        @Parcelize
        data object MarkAllowed : Event("Apps_Using_Location_Screen_Mark_Allowed")
    }

    /**
     * The same seven actions again, with the Contacts prefix.
     */
    data object AppsUsingContactsScreen {

        @Parcelize
        data object Load : Event("Apps_Using_Contacts_Screen_Load")

        @Parcelize
        data object Back : Event("Apps_Using_Contacts_Screen_Back")

        @Parcelize
        data object Continue : Event("Apps_Using_Contacts_Screen_Click_Continue")

        @Parcelize
        data object Show : Event("Apps_Using_Contacts_Screen_Show")

        @Parcelize
        data object Delete : Event("Apps_Using_Contacts_Screen_Click_Delete_App")

        @Parcelize
        data object DeleteCompleted : Event("Apps_Using_Contacts_Screen_App_Deleted")

        @Parcelize
        data object MarkAllowed : Event("Apps_Using_Contacts_Screen_Mark_Allowed")
    }

    /**
     * MainScreen events carry no extras, except ClickToolsItem.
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
        /**
         * The companion Parceler replaces the generated parcel code, so the write and create
         * functions below alone decide the parcel layout.
         */
        @Parcelize
        data class ClickToolsItem(val item: String) : Event(
            "Main_Screen_Click_Tools_Item",
            mapOf("item" to item),
        ) {
            /**
             * Keep stops code shrinking from removing or renaming the companion.
             */
            @Keep
            companion object : Parceler<ClickToolsItem> {
                /**
                 * A null read yields ClickToolsItem("UNKNOWN") rather than an exception, so the
                 * event still unparcels with item "UNKNOWN".
                 */
                override fun create(parcel: Parcel): ClickToolsItem {
                    val item = parcel.readString() ?: return ClickToolsItem("UNKNOWN")
                    return ClickToolsItem(item)
                }

                /**
                 * The parcel holds only the item string; create must read exactly this one
                 * value in the same order.
                 */
                override fun ClickToolsItem.write(parcel: Parcel, flags: Int) {
                    parcel.writeString(item)
                }
            }
        }
    }

    /**
     * Three events with no extras: the settings screen is shown, loaded or left with back.
     */
    data object SettingsScreen {

        @Parcelize
        data object Show : Event("Settings_Screen_Show")

        @Parcelize
        data object Load : Event("Settings_Screen_Load")

        @Parcelize
        data object Back : Event("Settings_Screen_Back")
    }

    /**
     * Test outcomes come in pairs: Finish or FailFinish when a run ends, and ShareResult or
     * ShareFailResult for sharing each kind of result.
     */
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

    /**
     * Notification consent is logged twice over, once for the app's own dialog and once for the
     * system prompt, each with accept and dismiss.
     */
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

    /**
     * Six events: show, load and back, plus the three actions delete, skip and continue.
     */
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

    /**
     * Only ToolClick carries data; Show has no extras.
     */
    data object ExtraToolsScreen {

        @Parcelize
        data object Show : Event("Extra_Tools_Screen_Show")

        /**
         * Parcelize writes the whole toolItem, so ToolItem has to be a type Parcelize can write,
         * while the extra keeps only its name under "tool".
         */
        @Parcelize
        data class ToolClick(val toolItem: ToolItem) : Event(
            "Extra_Tools_Screen_Click_Save",
            mapOf("tool" to toolItem.name),
        )
    }

    /**
     * Two events, show and back, with no extras.
     */
    data object SplashScreen {

        @Parcelize
        data object Show : Event("Splash_Screen_Show")

        @Parcelize
        data object Back : Event("Splash_Screen_Back")
    }

    /**
     * Two events, show and back, with no extras.
     */
    data object FirstSystemCheckScreen {

        @Parcelize
        data object Show : Event("First_System_Check_Screen_Show")

        @Parcelize
        data object Back : Event("First_System_Check_Screen_Back")
    }

    /**
     * This is the top-level group, not the Screens.HomeScreen object; the two types share a simple
     * name.
     */
    data object HomeScreen {

        @Parcelize
        data object Show : Event("Home_Screen_Show")

        /**
         * The extra stores categorySet.name under "group", and Parcelize writes the full
         * categorySet.
         */
        @Parcelize
        data class ClickCheckGroup(val categorySet: CategorySet) : Event(
            "Home_Screen_Click_Check_Group",
            mapOf("group" to categorySet.name),
        )

        /**
         * Stores categoryToCheck.name under "action"; RecommendationScreen.ClickCheckAction uses
         * the same key with a different eventName.
         */
        @Parcelize
        data class ClickCheckAction(val categoryToCheck: CategoryToCheck) : Event(
            "Home_Screen_Click_Check_Action",
            mapOf("action" to categoryToCheck.name),
        )

        /**
         * These four objects separate the app's own permission dialog from the system prompt, with
         * accept and dismiss for each.
         */
        @Parcelize
        data object AcceptPermissionDialog : Event("Home_Screen_Click_Allow_Permission_In_Dialog")
        @Parcelize
        data object DismissPermissionDialog : Event("Home_Screen_Click_Dismiss_Permission_In_Dialog")
        @Parcelize
        data object AcceptSystemPermissionDialog : Event("Home_Screen_Click_Allow_Permission_In_System")
        @Parcelize
        data object DismissSystemPermissionDialog : Event("Home_Screen_Click_Dismiss_Permission_In_System")

        /**
         * A nested namespace, so these events are reached as
         * HomeScreen.ActionsCompletedDialog.Show and so on.
         */
        data object ActionsCompletedDialog {

            @Parcelize
            data object Show : Event("Home_Screen_Actions_Completed_Dialog_Show")

            @Parcelize
            data object Dismiss : Event("Home_Screen_Actions_Completed_Dialog_Dismiss")

            @Parcelize
            data object ClickExit : Event("Home_Screen_Actions_Completed_Dialog_Click_Exit")
        }
    }

    /**
     * Show and Back carry no extras; only ClickCheckAction records data.
     */
    data object RecommendationScreen {

        @Parcelize
        data object Show : Event("Recommendation_Screen_Show")

        @Parcelize
        data object Back : Event("Recommendation_Screen_Back")

        /**
         * Like the home version, only the name of categoryToCheck goes into the extra.
         */
        @Parcelize
        data class ClickCheckAction(val categoryToCheck: CategoryToCheck) : Event(
            "Recommendation_Screen_Click_Check_Action",
            mapOf("action" to categoryToCheck.name),
        )
    }

    /**
     * Four events with no extras: show, load, back and continue.
     */
    data object SystemInfoScreen {

        @Parcelize
        data object Show : Event("System_Info_Screen_Show")

        @Parcelize
        data object Load : Event("System_Info_Screen_Load")

        @Parcelize
        data object Back : Event("System_Info_Screen_Back")

        @Parcelize
        data object ClickContinue : Event("System_Info_Screen_Click_Continue")
    }

    /**
     * The same four actions as SystemInfoScreen, with the Network_Safety prefix.
     */
    data object NetworkSafetyScreen {

        @Parcelize
        data object Show : Event("Network_Safety_Screen_Show")

        @Parcelize
        data object Load : Event("Network_Safety_Screen_Load")

        @Parcelize
        data object Back : Event("Network_Safety_Screen_Back")

        @Parcelize
        data object ClickContinue : Event("Network_Safety_Screen_Click_Continue")
    }

    /**
     * Four events: the screen is shown, closed with back, or answered with later or rate.
     */
    data object RateAppScreen {

        @Parcelize
        data object Show : Event("Rate_App_Screen_Show")

        @Parcelize
        data object Back : Event("Rate_App_Screen_Back")

        @Parcelize
        data object ClickLater : Event("Rate_App_Screen_Click_Later")

        @Parcelize
        data object ClickRate : Event("Rate_App_Screen_Click_Rate")
    }

    /**
     * Show carries the notification type in its extra, so a stored Show can be matched per type.
     */
    data object PushNotifications {

        /**
         * Receive carries no extras, so the type is only known from Show onward.
         */
        @Parcelize
        data object Receive : Event("Push_Notification_Receive")

        /**
         * For example Show("promo") prints {"Push_Notification_Show":{"type":"promo"}} if the base
         * toString is used.
         */
        @Parcelize
        data class Show(val type: String) : Event("Push_Notification_Show", mapOf("type" to type))

        /**
         * Holds only the message under "error_message" and, unlike Show, no notification type.
         */
        @Parcelize
        data class ShowError(val message: String) : Event(
            "Push_Notification_Show_Error",
            mapOf("error_message" to message),
        )

        /**
         * Dismiss and ClickOpen use the same "type" key as Show, so all three can be grouped per
         * notification type.
         */
        @Parcelize
        data class Dismiss(val type: String) : Event("Push_Notification_Dismiss", mapOf("type" to type))

        @Parcelize
        data class ClickOpen(val type: String) : Event("Push_Notification_Click_Open", mapOf("type" to type))

        /**
         * The token goes into the extra, so it is part of the parcel and of any event string built
         * from the extra.
         */
        @Parcelize
        data class CreateToken(val token: String) : Event("Push_Notification_Create_Token", mapOf("token" to token))

        /**
         * Uses the same "token" key as CreateToken and differs only in eventName.
         */
        @Parcelize
        data class SendToken(val token: String) : Event("Push_Notification_Send_Token", mapOf("token" to token))
    }
}
