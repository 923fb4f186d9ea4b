// Stand-in for Firebase Analytics (Kotlin extensions): Firebase.analytics.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
