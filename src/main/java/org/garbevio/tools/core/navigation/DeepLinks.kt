package org.garbevio.tools.core.navigation

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.garbevio.tools.core.extensions.parcelableOf
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.model.PushNotificationData

/**
 * Класс для работы с диплинками и уведомлениями.
 * Обеспечивает создание диплинков и обработку входящих Intent.
 *
 * @property context Контекст приложения
 * @property eventsManager Менеджер событий для отслеживания взаимодействий с уведомлениями
 */
class DeepLinks(private val context: Context, private val eventsManager: EventsManager) {

    /**
     * Looked up lazily, so the service is fetched only once a notification intent is handled.
     */
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Создает PendingIntent для открытия определенного функционала
     *
     * @param requestCode Код запроса для идентификации Intent
     * @param data Данные уведомления
     * @return PendingIntent для открытия функционала
     */
    fun createOpenFeatureIntent(requestCode: Int, data: PushNotificationData): PendingIntent {
        // handleIntent reads the parcelable under "data". The URI only makes intents for different
        // routes distinct.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://org.garbevio.tools/${data.route}")).apply {
            putExtra("data", data)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent with the same requestCode
        // and an equal intent. Extras don't count toward equality, so the newest data wins.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Обрабатывает входящий Intent и извлекает данные уведомления
     *
     * @param intent Intent для обработки
     * @return Данные уведомления или null, если данные отсутствуют
     */
    fun handleIntent(intent: Intent): PushNotificationData? {
        // With no "data" extra this returns null and does nothing else. Otherwise it logs the
        // click and dismisses the notification by data.id.
        return intent.extras?.parcelableOf("data", PushNotificationData::class.java)?.also { data ->
            eventsManager.sendEvent(Event.PushNotifications.ClickOpen(data.type))
            notificationManager.cancel(data.id)
        }
    }
}
