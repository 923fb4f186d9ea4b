/*
 * Exposes the stored app preferences as a flow of UserPreferences and writes single fields back
 * through DataStore. Each setter runs an updateData transform that copies the current proto into a
 * builder, changes one field and builds a new message, so all other fields keep their stored
 * values. Collectors of prefs receive a fresh UserPreferences whenever the stored data changes.
 */
package org.garbevio.tools.core.data

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.garbevio.tools.ProtoAppPreferences
import org.garbevio.tools.core.model.UserPreferences

class PreferencesRepository(private val dataStore: DataStore<ProtoAppPreferences>) {
    /**
     * Fields map one to one, except that the proto's isTokenSent becomes isFcmTokenSent.
     */
    val prefs: Flow<UserPreferences> = dataStore.data.map {
        UserPreferences(
            isGdprAccepted = it.isGdprAccepted,
            isFirstLaunch = it.isFirstLaunch,
            fcmToken = it.fcmToken,
            isFcmTokenSent = it.isTokenSent,
            userDeniedNotificationPermissionCount = it.userDeniedNotificationPermissionCount,
            isReferrerOrganic = it.isReferrerOrganic,
            isReferrerChecked = it.isReferrerChecked,
        )
    }

    suspend fun setFcmToken(token: String) {
        // DataStore runs updateData transforms one at a time, so concurrent setters do not
        // overwrite each other's fields.
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setFcmToken(token)
                .build()
        }
    }

    suspend fun setIsFirstLaunch(isFirstLaunch: Boolean) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setIsFirstLaunch(isFirstLaunch)
                .build()
        }
    }

    suspend fun setIsGdprAccepted(isAccepted: Boolean) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setIsGdprAccepted(isAccepted)
                .build()
        }
    }

    suspend fun setIsReferrerChecked(value: Boolean) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setIsReferrerChecked(value)
                .build()
        }
    }

    suspend fun setIsReferrerOrganic(value: Boolean) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setIsReferrerOrganic(value)
                .build()
        }
    }


    suspend fun setIsTokenSent(value: Boolean) {
        dataStore.updateData { prefs ->
            prefs.toBuilder()
                .setIsTokenSent(value)
                .build()
        }
    }

    suspend fun setIsUserDeniedNotificationPermission() {
        dataStore.updateData { prefs ->
            val denied = prefs.userDeniedNotificationPermissionCount + 1
            prefs.toBuilder()
                .setUserDeniedNotificationPermissionCount(denied)
                .build()
        }
    }
}
