package org.garbevio.tools.features.rate_app

import app.render.s_2
import androidx.compose.runtime.Composable
import g0.g0_2
import org.garbevio.tools.R
import q0.h_2

// Close icon drawn from the close drawable
internal val lambda_1: @Composable () -> Unit = { g0_2.b(h_2.c0(R.drawable.close), null, null, s_2.g) }

// Screen content with an event handler that ignores all events
internal val lambda_2: @Composable () -> Unit = { RateAppScreenContent({}) }
