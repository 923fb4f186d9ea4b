/*
 * Nunito family with regular 400, bold 700 and black 900 faces, from which the typography styles
 * take their weights.
 */
package org.garbevio.tools.core.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import org.garbevio.tools.R

val Nunito = FontFamily(
    Font(R.font.nunito_regular, FontWeight.W400),
    Font(R.font.nunito_bold, FontWeight.W700),
    Font(R.font.nunito_black, FontWeight.W900),
)
