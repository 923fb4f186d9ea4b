package org.garbevio.tools.core.model

/**
 * Класс данных для хранения настроек пользователя
 * @property isGdprAccepted Статус согласия с политикой GDPR
 * @property isFirstLaunch Признак первого запуска приложения
 * @property fcmToken Токен Firebase Cloud Messaging
 * @property isFcmTokenSent Признак отправки FCM токена
 * @property userDeniedNotificationPermissionCount Количество отказов в разрешении на уведомления
 * @property isReferrerOrganic Признак органического трафика
 * @property isReferrerChecked Признак проверки реферера
 */
data class UserPreferences(
    val isGdprAccepted: Boolean = false,
    val isFirstLaunch: Boolean = false,
    val fcmToken: String = "",
    val isFcmTokenSent: Boolean = false,
    val userDeniedNotificationPermissionCount: Int = 0,
    val isReferrerOrganic: Boolean = false,
    val isReferrerChecked: Boolean = false
)
