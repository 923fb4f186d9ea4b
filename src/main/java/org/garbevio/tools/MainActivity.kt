package org.garbevio.tools

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screens apply the status and navigation bar insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent { MainScreen() }
    }
}
