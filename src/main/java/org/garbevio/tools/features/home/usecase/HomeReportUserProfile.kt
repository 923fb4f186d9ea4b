/*
 * Builds an AppMetrica user profile from device settings and remote config, then sends it. The
 * invoke method collects the notification setting, the advertising id from DeviceInfoRepository
 * and one custom attribute per remote config key. It then hands the built profile to
 * reportUserProfile, which first asks AppMetrica for its device id and reports the profile from
 * that callback. Remote config values are read from the shared FirebaseRemoteConfig instance at
 * call time.
 */
package org.garbevio.tools.features.home.usecase

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.StartupParamsCallback
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import org.garbevio.tools.core.data.DeviceInfoRepository
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import kotlin.reflect.KClass

class HomeReportUserProfile(
    private val context: Context,
    private val deviceInfoRepository: DeviceInfoRepository
) {

    // Reads the remote value of the key in the type of its default value and adds it as a custom attribute
    private fun addRemoteConfigKey(builder: UserProfile.Builder, key: RemoteConfig.ConfigKey) {
        val defaultValue = key.defaultValue
        // The type of the default value picks the attribute kind: a Boolean default gives a
        // boolean attribute, any Number a numeric one, and every other default, strings included,
        // a string attribute. For example, a default of 5 makes a numeric attribute holding the
        // remote value read with getDouble, such as 5.0.
        when (defaultValue) {
            is Boolean -> {
                val attribute = Attribute.customBoolean(key.name)
                val expectedType: KClass<*> = Boolean::class
                // expectedType is fixed to Boolean::class just above, so this when takes its
                // getBoolean branch.
                val value: Boolean = when (expectedType) {
                    Boolean::class -> FirebaseRemoteConfig.getInstance().getBoolean(key.name)
                    String::class -> FirebaseRemoteConfig.getInstance().getString(key.name) as Boolean
                    Long::class -> FirebaseRemoteConfig.getInstance().getLong(key.name) as Boolean
                    Int::class -> FirebaseRemoteConfig.getInstance().getLong(key.name).toInt() as Boolean
                    Double::class -> FirebaseRemoteConfig.getInstance().getDouble(key.name) as Boolean
                    Float::class -> FirebaseRemoteConfig.getInstance().getDouble(key.name).toFloat() as Boolean
                    else -> throw IllegalStateException("wrong config key ${key.name} with type $expectedType")
                }
                builder.apply(attribute.withValue(value))
            }

            is Number -> {
                val attribute = Attribute.customNumber(key.name)
                val expectedType: KClass<*> = Double::class
                // With expectedType set to Double::class, the value comes from getDouble whatever
                // Number subtype the default has.
                val value: Double = when (expectedType) {
                    Boolean::class -> FirebaseRemoteConfig.getInstance().getBoolean(key.name) as Double
                    String::class -> FirebaseRemoteConfig.getInstance().getString(key.name) as Double
                    Long::class -> FirebaseRemoteConfig.getInstance().getLong(key.name) as Double
                    Int::class -> FirebaseRemoteConfig.getInstance().getLong(key.name).toInt() as Double
                    Double::class -> FirebaseRemoteConfig.getInstance().getDouble(key.name)
                    Float::class -> FirebaseRemoteConfig.getInstance().getDouble(key.name).toFloat() as Double
                    else -> throw IllegalStateException("wrong config key ${key.name} with type $expectedType")
                }
                builder.apply(attribute.withValue(value.toDouble()))
            }

            else -> {
                val attribute = Attribute.customString(key.name)
                val expectedType: KClass<*> = String::class
                // Fixed to String::class, so the remote value is read with getString.
                val value: String = when (expectedType) {
                    Boolean::class -> FirebaseRemoteConfig.getInstance().getBoolean(key.name) as String
                    String::class -> FirebaseRemoteConfig.getInstance().getString(key.name)
                    Long::class -> FirebaseRemoteConfig.getInstance().getLong(key.name) as String
                    Int::class -> FirebaseRemoteConfig.getInstance().getLong(key.name).toInt() as String
                    Double::class -> FirebaseRemoteConfig.getInstance().getDouble(key.name) as String
                    Float::class -> FirebaseRemoteConfig.getInstance().getDouble(key.name).toFloat() as String
                    else -> throw IllegalStateException("wrong config key ${key.name} with type $expectedType")
                }
                builder.apply(attribute.withValue(value))
            }
        }
    }

    private fun reportUserProfile(userProfile: UserProfile) {
        // The request is asynchronous. The profile is sent only from onReceive, and nothing is
        // sent if onRequestError fires instead.
        AppMetrica.requestStartupParams(
            context,
            object : StartupParamsCallback {

                override fun onReceive(result: StartupParamsCallback.Result?) {
                    // The profile is tied to the AppMetrica device id when the result carries one;
                    // otherwise it is reported without setting a profile id.
                    result?.deviceId?.let {
                        AppMetrica.setUserProfileID(it)
                    }
                    AppMetrica.reportUserProfile(userProfile)
                }

                override fun onRequestError(
                    reason: StartupParamsCallback.Reason,
                    result: StartupParamsCallback.Result?
                ) = Unit
            },
            listOf("appmetrica_device_id")
        )
    }

    suspend operator fun invoke() =
        withIoContext {
            // Attributes go into one builder that is built only after every config key is added,
            // so the profile is sent as a single report.
            val builder = UserProfile.newBuilder()

            val notificationsEnabled = NotificationManagerCompat.from(context)
                .areNotificationsEnabled()
            builder.apply(Attribute.notificationsEnabled().withValue(notificationsEnabled))

            val deviceAdId = deviceInfoRepository.getDeviceAdId()
            builder.apply(Attribute.customString("Device_Ad_Id").withValue(deviceAdId))

            // Iterates every ConfigKey entry, so a key added to RemoteConfig.ConfigKey reaches the
            // profile with no change here.
            RemoteConfig.ConfigKey.entries.forEach { addRemoteConfigKey(builder, it) }

            reportUserProfile(builder.build())
        }
}
