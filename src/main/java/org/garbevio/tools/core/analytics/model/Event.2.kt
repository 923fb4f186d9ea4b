package org.garbevio.tools.core.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Base of every analytics event. The name string is what gets reported, so renaming an object is
 * safe but changing its string splits the reported data. Each concrete event is a Parcelize
 * singleton, so it can travel in a Bundle or Intent.
 */
abstract class Event(open val name: String) : Parcelable {
    /**
     * A grouping object, not an Event. Its nested classes and objects carry the names.
     */
    object Ads {
        /**
         * Sealed, so a when over MAXRevenue must list all five objects.
         */
        sealed class MAXRevenue(override val name: String) : Event(name) {
            @Parcelize
            object Banner : MAXRevenue("MAX_revenue_banner")

            @Parcelize
            object Interstitial : MAXRevenue("MAX_revenue_inter")

            @Parcelize
            object Unknown : MAXRevenue("MAX_revenue_unknown")

            @Parcelize
            object Rewarded : MAXRevenue("MAX_revenue_rewarded")

            /**
             * Its name lacks the "MAX_revenue_" prefix the other four share, so any filter on that
             * prefix misses this event.
             */
            @Parcelize
            object MRECAdsRevenue : MAXRevenue("revenue_MRECAds")
        }

        @Parcelize
        data object UACRevenue : Event("uac_revenue") {
            @Parcelize
            data object Banner : Event(name = "uac_revenue_banner")

            @Parcelize
            data object Interstitial : Event(name = "uac_revenue_inter")

            @Parcelize
            data object Unknown : Event(name = "uac_revenue_unknown")
        }

        /**
         * Sealed, so a when over APPLOVINRevenue must also handle Rewarded, even if that revenue
         * is reported through Unknown, Banner or Interstitial.
         */
        sealed class APPLOVINRevenue(override val name: String) : Event(name) {
            @Parcelize
            object Banner : APPLOVINRevenue(name = "revenue_ALBannerAds")

            @Parcelize
            object Interstitial : APPLOVINRevenue(name = "revenue_ALInterstitialAds")

            @Parcelize
            object Unknown : APPLOVINRevenue(name = "revenue_ALOthers")

            /**
             * Will be bypassed either using Generic event i.e. [Ads.APPLOVINRevenue.Unknown]
             * or include this revenue in [Ads.APPLOVINRevenue.Banner] or
             * [Ads.APPLOVINRevenue.Interstitial].
             */
            @Parcelize
            object Rewarded : APPLOVINRevenue(name = "revenue_ALRewardedAds")
        }

        /**
         * Sealed, so a when over IRONSOURCERevenue must also handle Rewarded, even if that revenue
         * is reported through Unknown, Banner or Interstitial.
         */
        sealed class IRONSOURCERevenue(override val name: String) : Event(name) {
            @Parcelize
            object Banner : IRONSOURCERevenue(name = "revenue_ISBannerAds")

            @Parcelize
            object Interstitial : IRONSOURCERevenue(name = "revenue_ISInterstitialAds")

            @Parcelize
            object Unknown : IRONSOURCERevenue(name = "revenue_ISOthers")

            /**
             * Will be bypassed either using Generic event i.e. [Ads.IRONSOURCERevenue.Unknown]
             * or include this revenue in [Ads.IRONSOURCERevenue.Banner] or
             * [Ads.IRONSOURCERevenue.Interstitial].
             */
            @Parcelize
            object Rewarded : IRONSOURCERevenue(name = "revenue_ISRewardedAds")
        }

        @Parcelize
        // It is Debug event.
        object SuccessLoad : Event(name = "succesLoad")

        @Parcelize
        object RequestAppOpen : Event(name = "request_AppOpen")

        @Parcelize
        object SuccessRequestAppOpen : Event(name = "success_AppOpen")

        @Parcelize
        object FailedRequestAppOpen : Event(name = "failed_AppOpen")

        @Parcelize
        object ClickAppOpenAds : Event(name = "click_AppOpenAds")

        @Parcelize
        object ImpressionAppOpenAds : Event(name = "impression_AppOpenAds")

        @Parcelize
        object DismissAppOpenAds : Event(name = "dismiss_AppOpenAds")
    }

    sealed class Shop(override val name: String) : Event(name) {
        @Parcelize
        object Load : Shop(name = "request_InappShop")
    }

    sealed class ReportDetails(override val name: String) : Event(name) {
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
     * Only a namespace, not an Event. Its members extend Event directly, so there is no common
     * sealed type to match all of them.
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
     * Both nested screens are sealed subtypes, so a check for FindCameraScreen matches every laser
     * and motion event.
     */
    sealed class FindCameraScreen(override val name: String) : Event(name) {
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
     * A check for SpyCameraFound matches both the laser and the motion screen events.
     */
    sealed class SpyCameraFound(override val name: String) : Event(name) {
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

    sealed class Screens(override val name: String) : Event(name) {
        @Parcelize
        object Report : Screens("report_Screen")
        @Parcelize
        object HomeScreen : Screens("HomeScreen")
        @Parcelize
        object OnBoardingScreen : Screens("OnBoardingScreen")

        /**
         * This class nests inside Screens but extends RemoteConfig, so it is not a Screens subtype
         * and a when over Screens will not reach these events. The name each object passes
         * overrides the "Privacy" given to RemoteConfig, so name returns strings like
         * "privacy_settings_show".
         */
        sealed class HomePrivacy(override val name: String) : RemoteConfig("Privacy") {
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
}
