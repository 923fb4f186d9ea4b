/*
 * Reports app events to Firebase Analytics and AppMetrica and stores them through EventRepository
 * for later counting, lookup and deletion. addEvent reports and then stores, while sendEvent only
 * reports. The count and has queries pass a time value to the repository.
 */
package org.garbevio.tools.core.analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.appmetrica.analytics.AppMetrica
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.EventRepository
import org.garbevio.tools.core.extensions.toBundle

class EventsManager(
    private val eventRepository: EventRepository
) {
    /**
     * Firebase always gets a bundle, even an empty one. AppMetrica gets the attribute map only
     * when it has entries. Storing happens after both reports.
     */
    suspend fun addEvent(event: Event) {
        Firebase.analytics.logEvent(event.eventName, event.extra.toBundle())
        if (event.extra.isNotEmpty()) {
            AppMetrica.reportEvent(event.eventName, event.extra)
        } else {
            AppMetrica.reportEvent(event.eventName)
        }
        eventRepository.add(event)
    }

    fun sendEvent(event: Event) {
        Firebase.analytics.logEvent(event.eventName, event.extra.toBundle())
        if (event.extra.isNotEmpty()) {
            AppMetrica.reportEvent(event.eventName, event.extra)
        } else {
            AppMetrica.reportEvent(event.eventName)
        }
    }

    fun reportError(id: String, error: Throwable) {
        AppMetrica.reportError(id, error.message, error)
    }

    suspend fun count(event: Event, time: Long) = eventRepository.count(event, time)

    suspend fun delete(event: Event) {
        // Deletion goes by event name alone, and the extras are not passed.
        eventRepository.removeByName(event.eventName)
    }

    /**
     * Returns false when no event is given. Lookups stop at the first event that exists.
     */
    suspend fun has(
        vararg events: Event,
        time: Long = System.currentTimeMillis()
    ): Boolean = events
        .any { event ->
            eventRepository.exists(event, time)
        }
}
