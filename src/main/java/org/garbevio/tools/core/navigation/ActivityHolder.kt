package org.garbevio.tools.core.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import org.garbevio.tools.MainActivity
import org.garbevio.tools.core.utils.SessionManager

/**
 * Tracks the resumed ComponentActivity and whether MainActivity is between resume and stop.
 */
class ActivityHolder(private val deepLinks: DeepLinks) {

    var activity: ComponentActivity? = null
        private set

    var isForeground: Boolean = false
        private set

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                if (activity is MainActivity && bundle == null) {
                    // Deep links are read only when MainActivity is first created, from the intent
                    // it was started with; a recreated one has handled its intent already.
                    activity.intent?.let(deepLinks::handleIntent)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (activity is MainActivity) {
                    // Reset when MainActivity is destroyed, so a recreated MainActivity starts
                    // with the flag unset.
                    SessionManager.isRecommendationScreenShown = false
                }
            }

            override fun onActivityPaused(activity: Activity) {
                this@ActivityHolder.activity = null
            }

            override fun onActivityResumed(activity: Activity) {
                // Only a resumed ComponentActivity is held. Any other resumed activity leaves this null,
                // and every pause clears it.
                this@ActivityHolder.activity = activity as? ComponentActivity
                if (activity is MainActivity) {
                    // Only MainActivity changes this flag. Other activities leave it as it was.
                    isForeground = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                if (activity is MainActivity) {
                    isForeground = false
                }
            }
        })
    }
}
