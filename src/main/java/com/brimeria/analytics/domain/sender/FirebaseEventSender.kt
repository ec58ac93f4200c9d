/*
 * Logs each event to Firebase under its eventId with every value stringified; a list becomes its
 * toString, e.g. [a, b].
 */
package com.brimeria.analytics.domain.sender

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseEventSender(private val firebaseAnalytics: FirebaseAnalytics) : EventSender {
    override suspend fun send(events: List<AnalyticsEvent>) = events.forEach { event ->
        firebaseAnalytics.logEvent(event.eventId, event.data.mapValues { it.value.toString() })
    }
}
