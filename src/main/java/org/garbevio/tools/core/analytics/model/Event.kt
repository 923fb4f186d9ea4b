package org.garbevio.tools.core.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Base of every analytics event: eventName is the reported name and extra holds its string
 * parameters, empty by default. Each subclass fixes both, so callers only supply values.
 */
@Parcelize
@Serializable
sealed class Event(
    val eventName: String,
    val extra: Map<String, String> = mapOf(),
) : Parcelable {

    /**
     * Event names are sent exactly as written, so changing any name string starts a new event
     * instead of continuing the old one.
     */
    @Parcelize
    data class LoadError(
        val code: String,
        val message: String
    ) : Event("Exoplyaer_Load_Error", mapOf("code" to code, "error_message" to message))

    // Renders the event as JSON with the default Json instance.
    override fun toString(): String =
        Json.encodeToString(serializer(), this)

    /**
     * Ads and its nested objects only group names; they are not events themselves.
     */
    data object Ads {

        data object Interstitial {

            @Parcelize
            data class LoadError(
                val code: String,
                val message: String,
                val place: String
            ) : Event(
                "Ads_Interstitial_Load_Error",
                mapOf("code" to code, "error_message" to message, "place" to place)
            )


            @Parcelize
            data object Loaded : Event("Ads_Interstitial_Loaded")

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
         * The private constructor means Splash itself is never created or subclassed. Its members
         * extend Event, not Splash.
         */
        sealed class Splash private constructor() {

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
    }

}
