/*
 * Draws a brief battery card in a horizontal Row: a BatteryLevel graphic sits beside two text
 * rows. One row holds an icon, the temperature and a Celsius unit; the other holds the level and a
 * percent unit. After them come a call drawn in emphasisMedium and the condition text. Numbers and
 * unit strings are separate text calls, so each can take its own color and style, and all colors
 * come from appColors(). A preview wraps the card in MonitoringToolsTheme with fixed sample data.
 */
package org.garbevio.tools.features.system_info.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import f0.g1_2
import f0.h0_2

import h0.e0_2

import jd.c0_2

import org.garbevio.tools.R
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.system_info.model.SystemInfoBatteryBriefInfo

import s0.a_2
import s0.p_2

import v.k1_2
import v.l1_2
import v.s0_2

import x0.q_2

/**
 * The caller's modifier is the first link of the outer Row's modifier chain, so it comes before
 * the 1f, secondary-color, 10, 20.dp and 15.dp steps added here.
 */
@Composable
fun BatteryBriefCard(batteryInfoBrief: SystemInfoBatteryBriefInfo, modifier: p_2 = s0.m_2.b) {
  Row(
    horizontalArrangement = v.m_2.a,
    verticalAlignment = a_2.k,
    modifier = androidx.compose.foundation.layout.a_2.m(
      androidx.compose.foundation.a_2.c(
        c_2.d(modifier, 1f).l(s0_2.b),
        appColors().secondary,
        y.f_2.a(10),
      ),
      20.dp,
      15.dp,
    ),
  ) {
    Row(
      horizontalArrangement = v.m_2.f,
      verticalAlignment = a_2.i,
      modifier = k1_2.a(s0.m_2.b),
    ) {
      // BatteryLevel receives the same integer that the second text row prints, with 6.dp, 40.dp
      // and 80.dp added to its modifier.
      BatteryLevel(
        modifier = c_2.g(
          androidx.compose.foundation.layout.a_2.l(s0.m_2.b, 6.dp),
          40.dp,
          80.dp,
        ),
        batteryLevel = batteryInfoBrief.level,
      )
      Column(
        verticalArrangement = v.j_2(3.dp),
        horizontalAlignment = a_2.l,
        modifier = androidx.compose.foundation.layout.a_2.j(s0.m_2.b, 0.dp, 15.dp),
      ) {
        Row(
          horizontalArrangement = v.m_2.a,
          verticalAlignment = a_2.j,
        ) {
          h0_2.a(
            painter = e0_2.U(id = R.drawable.system_info_battery_temperature),
            tint = appColors().surface,
            contentDescription = null,
          )
          // temperature is a Float, so it prints with a decimal point: 20.0F shows as 20.0. Every
          // text in these rows is limited to one line with ellipsis.
          f0.d1_2.b(
            text = batteryInfoBrief.temperature.toString(),
            modifier = l1_2.a.b(s0.m_2.b),
            color = appColors().surface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = g1_2.a.current.j,
          )
          f0.d1_2.b(
            text = mf.e_2.Q(R.string.celsius),
            modifier = l1_2.a.b(s0.m_2.b),
            color = appColors().emphasisMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = g1_2.a.current.o,
          )
        }
        Row(
          horizontalArrangement = v.m_2.a,
          verticalAlignment = a_2.i,
        ) {
          // level is an Int, so it prints with no decimals, e.g. 95. Its percent unit passes a
          // fontWeight argument along with the base style.
          f0.d1_2.b(
            text = batteryInfoBrief.level.toString(),
            modifier = l1_2.a.b(s0.m_2.b),
            color = appColors().surface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = g1_2.a.current.a,
          )
          f0.d1_2.b(
            text = mf.e_2.Q(R.string.percent),
            modifier = l1_2.a.b(s0.m_2.b),
            color = appColors().emphasisMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = s1.a0_2.b(
              g1_2.a.current.e,
              fontWeight = x1.d0.c,
            ),
          )
        }
      }
    }
    c0_2.m(
      color = appColors().emphasisMedium,
      modifier = c_2.b(
        c_2.j(
          androidx.compose.foundation.layout.a_2.n(s0.m_2.b, 5.dp, 0.dp),
          1.dp,
        ),
        1f,
      ),
    )
    // condition is shown as given, in emphasisMedium passed with 0.8f.
    f0.d1_2.b(
      text = batteryInfoBrief.condition,
      color = q_2.b(appColors().emphasisMedium, 0.8f),
      style = g1_2.a.current.o,
      modifier = k1_2.a(androidx.compose.foundation.layout.a_2.l(s0.m_2.b, 6.dp)),
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun DeviceInfoBatteryInfoBriefPreview() {
  MonitoringToolsTheme {
    BatteryBriefCard(
      batteryInfoBrief = SystemInfoBatteryBriefInfo(
        level = 95,
        health = 5,
        temperature = 20.0F,
        voltage = 20,
        isCharging = false,
        condition = "Nice",
      ),
    )
  }
}
