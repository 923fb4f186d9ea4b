package org.garbevio.tools

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.SessionManager
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts the app the way Android does: Robolectric creates the manifest's App (which starts the
 * real Koin container), then MainActivity is launched. Waits advance both the main looper's clock
 * and the Compose clock while the app's background work runs in real time.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest : KoinComponent {

    @get:Rule
    val compose = createEmptyComposeRule()

    protected val context: Context get() = ApplicationProvider.getApplicationContext()

    protected var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeApp() {
        scenario?.close()
        stopKoin()
    }

    /** Whether [event] is stored in the app's history. */
    protected fun stored(event: Event) = runBlocking { get<EventsManager>().has(event) }

    /** Stores [checks] as done and lets ActionsRepository count again. */
    protected fun done(vararg checks: CategoryToCheck) = runBlocking {
        // The count the app starts with must land first, or it could overwrite this one.
        while (get<ActionsRepository>().actionsState.value.actions.isEmpty()) Thread.sleep(20)
        checks.forEach { get<EventsManager>().addEvent(it.doneEvents.first()) }
        get<ActionsRepository>().updateActionsState()
    }

    /** Installs the phone maker's battery app (Device Care), which lets the app offer its never-sleep list. */
    protected fun installDeviceCare() =
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.samsung.android.lool" })

    /** Shortens the timed steps so a flow runs in a few seconds. */
    protected fun fastTimings(vararg overrides: Pair<RemoteConfig.ConfigKey, Any>) {
        val values = RemoteConfig.ConfigKey.entries.associate { it.name to it.defaultValue } +
            listOf(
                RemoteConfig.ConfigKey.SplashScreenLoadTimeSeconds to 1L,
                RemoteConfig.ConfigKey.InitialDeviceScanTimeSeconds to 1L,
                RemoteConfig.ConfigKey.FeatureLoadTimeSeconds to 1L,
                RemoteConfig.ConfigKey.WifiItemScanSeconds to 1L,
                *overrides,
            ).associate { (key, value) -> key.name to value }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
    }

    /** A returning user: consent given, so the app opens on the splash and goes on to Home. */
    protected fun acceptedConsent() = runBlocking { get<PreferencesRepository>().setIsGdprAccepted(true) }

    /** A returning user's start, on to Home (which would otherwise open the recommendation page once). */
    protected fun openHome() {
        fastTimings()
        acceptedConsent()
        SessionManager.isRecommendationScreenShown = true
        launch()
        waitForText(text(R.string.device_status))
    }

    protected fun launch(uri: String? = null): ActivityScenario<MainActivity> {
        val intent = if (uri == null) Intent(context, MainActivity::class.java)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri), context, MainActivity::class.java)
        compose.mainClock.autoAdvance = false
        return ActivityScenario.launch<MainActivity>(intent).also { scenario = it }
    }

    protected fun text(id: Int, vararg args: Any): String = context.getString(id, *args)

    /** Lets time pass: the main looper and the Compose clock move on in 50 ms steps. */
    protected fun advance(millis: Long) {
        repeat((millis / 50).toInt()) { step() }
    }

    private fun step() {
        compose.mainClock.advanceTimeBy(50)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }

    protected fun isShown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true)
            .fetchSemanticsNodes().isNotEmpty()

    protected fun shownTexts(): List<String> =
        compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Waits until the stand-in interstitial has loaded since [eventsBefore] events were logged, so
     * a timed scan that ends with one shows it.
     */
    protected fun waitForInterstitial(eventsBefore: Int, timeoutMillis: Long = 30_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (FirebaseAnalytics.loggedEvents.drop(eventsBefore).none { it.name == Event.Ads.Interstitial.Loaded.eventName }) {
            check(System.currentTimeMillis() < end) { "no interstitial loaded within $timeoutMillis ms" }
            step()
        }
    }

    /** Waits until [text] shows, for at most [timeoutMillis] of real time. */
    protected fun waitForText(text: String, timeoutMillis: Long = 30_000, substring: Boolean = false) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!isShown(text, substring)) {
            check(System.currentTimeMillis() < end) {
                "\"$text\" not shown within $timeoutMillis ms; shown: ${shownTexts()}; " +
                    "last logged events: ${FirebaseAnalytics.loggedEvents.takeLast(8).map { it.name }}"
            }
            step()
        }
    }
}
