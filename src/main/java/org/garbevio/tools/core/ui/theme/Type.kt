package org.garbevio.tools.core.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Twelve Nunito styles with sizes falling from 40 to 11; the two size-14 styles differ only in
 * weight and line height. The title styles keep Material's defaults.
 */
val typography = Typography(
    displayLarge = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.W700, fontFamily = Nunito, lineHeight = 54.sp),
    displayMedium = TextStyle(fontSize = 36.sp, fontWeight = FontWeight.W900, fontFamily = Nunito),
    displaySmall = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.W700, fontFamily = Nunito, lineHeight = 35.sp),
    headlineLarge = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.W700, fontFamily = Nunito),
    headlineMedium = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W700, fontFamily = Nunito),
    headlineSmall = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.W700, fontFamily = Nunito),
    bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700, fontFamily = Nunito, lineHeight = 22.sp),
    bodyMedium = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.W700, fontFamily = Nunito),
    bodySmall = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W300, fontFamily = Nunito),
    labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W700, fontFamily = Nunito, lineHeight = 19.sp),
    labelMedium = TextStyle(
        fontSize = 12.sp, fontWeight = FontWeight.W800, fontFamily = Nunito, letterSpacing = 0.5.sp, lineHeight = 16.sp
    ),
    labelSmall = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.W300, fontFamily = Nunito),
)
