/*
 * Sets a RemoteViews view background from a drawable resource by invoking setBackgroundResource on
 * the target view.
 */
package org.garbevio.tools.core.extensions

import android.widget.RemoteViews

import androidx.annotation.DrawableRes

fun RemoteViews.setBackground(viewId: Int, @DrawableRes resId: Int) {
    setInt(viewId, "setBackgroundResource", resId)
}
