/*
 * Input to PushNotification.showNotification: two notification types plus optional app details.
 */
package org.garbevio.tools.core.notifications.model

import android.net.Uri

data class NotificationData(
    val notificationSourceType: NotificationType,
    val notificationType: NotificationType,
    val appName: String? = null,
    val appIconUri: Uri? = null,
)
