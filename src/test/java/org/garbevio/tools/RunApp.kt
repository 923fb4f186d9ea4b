/*
 * Runs the app once under Robolectric and dumps what ends up on screen. It resolves either the
 * launcher intent or a VIEW intent for run.uri to the activity that handles it and launches that
 * activity. It then steps the Compose clock and the main looper together through fake time.
 * Finally it renders the decor view to a PNG and writes the text, editable text and content
 * descriptions of the visible Compose nodes to a text file in run.out, which defaults to target.
 */
package org.garbevio.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app the way Android does (the intent is resolved against the manifest, whose Application
 * Robolectric creates first), lets it run RUN_SECONDS of fake time, then writes target/screen.png and
 * target/screen.txt (the text of every on-screen Compose node). Not part of the default test run:
 *   mvn -B test -Dtest=RunApp [-Drun.uri=app://org.garbevio.tools/ROUTE] [-Drun.seconds=5]
 * Without run.uri it sends the launcher intent (MAIN/LAUNCHER).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RunApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun run() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A missing property becomes an empty string, so an unset or blank run.uri falls back to
        // the launcher intent.
        val uri = System.getProperty("run.uri").orEmpty()
        val intent = if (uri.isBlank()) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
        val target = context.packageManager.resolveActivity(intent, 0) ?: error("no activity handles $intent")
        // Setting the explicit class sends the launch to exactly the activity the package manager
        // resolved.
        intent.setClassName(context, target.activityInfo.name)
        // With auto-advance off, Compose time moves only in the loop below, in step with the
        // looper.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            repeat((System.getProperty("run.seconds") ?: "5").toInt() * 10) {
                // The loop runs ten 100 ms steps per second. The default of 5 seconds gives 50
                // steps, which is 5000 ms on each clock.
                compose.mainClock.advanceTimeBy(100)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
            val out = File(System.getProperty("run.out") ?: "target")
            var screen = Rect.Zero
            scenario.onActivity { activity ->
                val root = activity.window.decorView.rootView
                // The window-sized rectangle is kept so that nodes laid out off screen can be left
                // out of the text dump.
                screen = Rect(0f, 0f, root.width.toFloat(), root.height.toFloat())
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            val nodes = runCatching { // empty when the screen has no Compose content
                compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            }.getOrDefault(emptyList())
            // Nodes with empty bounds are skipped as well. Content descriptions are put in
            // brackets to tell them apart from visible text.
            val text = nodes
                .filter { !it.boundsInWindow.isEmpty && it.boundsInWindow.overlaps(screen) }
                .flatMap { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }
                }
            File(out, "screen.txt").writeText(text.joinToString("\n", postfix = "\n"))
            println("RunApp: ${target.activityInfo.name} <- $intent; wrote ${out}/screen.png and screen.txt:\n" + text.joinToString("\n"))
        }
    }
}
