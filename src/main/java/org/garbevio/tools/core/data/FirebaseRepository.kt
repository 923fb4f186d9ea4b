package org.garbevio.tools.core.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.get
import io.ktor.http.URLProtocol
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event

class FirebaseRepository(private val eventsManager: EventsManager, private val preferencesRepository: PreferencesRepository) {
    private companion object {
        const val TOKEN_ADD_PATH = "firebase/add_token/"
    }

    /**
     * Every call to sendToken uses this one client, and every request goes to the host below over
     * HTTPS, or to the address set in backend.url.
     */
    private val httpClient = HttpClient(OkHttp) {
        install(HttpRequestRetry) {
            // Failed requests that end in an exception are never retried; server errors keep the
            // default of 3 retries.
            retryOnExceptionIf { _, _ -> false }
        }
        install(HttpTimeout) {
            // Each limit is 1 minute, which is 60000 ms.
            requestTimeoutMillis = 1.minutes.inWholeMilliseconds
            socketTimeoutMillis = 1.minutes.inWholeMilliseconds
            connectTimeoutMillis = 1.minutes.inWholeMilliseconds
        }
        install(DefaultRequest) {
            url {
                protocol = URLProtocol.HTTPS
                host = "backend.example"
                // This machine's setting backend.url (e.g. http://127.0.0.1:8080) replaces the above.
                System.getProperty("backend.url")?.let { takeFrom(it) }
            }
        }
    }

    fun sendToken(token: String) {
        // This runs in the background and returns at once; the caller never sees the result.
        CoroutineScope(Dispatchers.Main).launch {
            val response = runCatching {
                // The path has no leading slash, so the token is appended to this path on the
                // default host.
                httpClient.get(TOKEN_ADD_PATH + token)
            }
            // A thrown exception or an error status stops here; the token is then not marked as
            // sent and no event is logged.
            if (response.getOrNull()?.status?.isSuccess() != true) return@launch
            preferencesRepository.setIsTokenSent(true)
            eventsManager.sendEvent(Event.PushNotifications.SendToken(token))
        }
    }
}
