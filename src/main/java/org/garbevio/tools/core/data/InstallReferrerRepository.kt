/*
 * Reads the install referrer and saves in preferences whether it looks organic and that it was
 * checked; the suspend getters read those saved flags back from the first value of the preferences
 * flow. The flags are written on their own IO coroutine, so a read right after the callback may
 * still see the old values.
 */
package org.garbevio.tools.core.data

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.garbevio.tools.core.extensions.withIoContext

class InstallReferrerRepository(
    private val context: Context,
    private val preferencesRepository: PreferencesRepository
) {
    private val installReferrerClient by lazy {
        InstallReferrerClient.newBuilder(context).build()
    }

    fun checkReferrer() {
        installReferrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // On any other response code nothing is saved and the connection stays open.
                if (responseCode == InstallReferrerResponse.OK) {
                    runCatching {
                        // A null referrer throws here, and runCatching swallows it, so no flags
                        // are saved but the connection is still ended.
                        val installReferrer = installReferrerClient.installReferrer.installReferrer!!
                        // This is a plain substring test, so "utm_medium=organic" gives true.
                        val isOrganic = installReferrer.contains("organic")
                        CoroutineScope(Dispatchers.IO + NonCancellable).launch {
                            preferencesRepository.setIsReferrerOrganic(isOrganic)
                            preferencesRepository.setIsReferrerChecked(true)
                        }
                    }
                    // The referrer is read, so the service connection is released.
                    installReferrerClient.endConnection()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    suspend fun isReferrerChecked() = withIoContext { preferencesRepository.prefs.first().isReferrerChecked }

    suspend fun isReferrerOrganic() = withIoContext { preferencesRepository.prefs.first().isReferrerOrganic }
}
