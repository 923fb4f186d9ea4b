/*
 * Drives FirebaseMessageService against a TokenBackend HTTP server, which each test reaches
 * through the system property backend.url. A token goes in through onNewToken on a service built
 * by Robolectric, and the test then waits until the stored preferences and the server's recorded
 * tokens match the expected outcome. The cases are a success, a dropped connection and an HTTP 500
 * answer.
 */
package org.garbevio.tools.services

import backend.TokenBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.notifications.NotificationAppTest
import org.garbevio.tools.core.notifications.model.NotificationSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric

class FirebaseMessageServiceTest : NotificationAppTest() {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own server on a fresh
     * free port.
     */
    private val backend = TokenBackend()

    /** This machine's setting points the app at the stand-in backend. */
    @Before
    fun pointAtBackend() {
        System.setProperty("backend.url", backend.url())
    }

    @After
    fun stopBackend() {
        System.clearProperty("backend.url")
        backend.close()
    }

    private fun newToken(token: String) =
        Robolectric.buildService(FirebaseMessageService::class.java).create().get().onNewToken(token)

    private fun prefs() = runBlocking { get<PreferencesRepository>().prefs.first() }

    @Test
    fun aPushMessagePostsAFirebaseNotification() {
        pushMessage()
        assertEquals(NotificationSource.Firebase.name, notifications.single().category)
    }

    @Test
    fun aNewTokenIsStoredAndSentToTheBackend() {
        newToken("token-1")

        waitUntil(60_000) { prefs().isFcmTokenSent }
        assertEquals(listOf("token-1"), backend.tokens)
        assertEquals("token-1", prefs().fcmToken)
    }

    @Test
    fun aTokenWhoseCallFailsIsNotMarkedSent() {
        backend.failing = true
        newToken("token-2")

        waitUntil(60_000) { backend.tokens.isNotEmpty() && prefs().fcmToken == "token-2" }
        advance(2_000)
        assertFalse(prefs().isFcmTokenSent)
    }

    @Test
    fun aTokenTheBackendRejectsIsRetriedThreeTimesAndNotMarkedSent() {
        backend.status = 500
        newToken("token-3")

        // One first attempt plus three retries makes 4 requests; after advancing 20 000 more the
        // count must still be 4, so the retries stop there.
        waitUntil(60_000) { backend.tokens.size == 4 }
        advance(20_000)
        assertEquals(4, backend.tokens.size)
        assertFalse(prefs().isFcmTokenSent)
    }
}
