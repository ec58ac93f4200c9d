/*
 * Common sending contract; CentralizedEventSender forwards each list to Firebase, then to Lurker.
 */
package com.brimeria.analytics.domain.sender

import com.brimeria.analytics.contract.model.AnalyticsEvent

internal interface EventSender {
    suspend fun send(events: List<AnalyticsEvent>)
}

internal class CentralizedEventSender(
    private val firebaseEventSender: FirebaseEventSender,
    private val lurkerEventSender: EventSender
) : EventSender {
    override suspend fun send(events: List<AnalyticsEvent>) {
        // Sequential: the Lurker send starts only after every event is logged to Firebase.
        firebaseEventSender.send(events)
        lurkerEventSender.send(events)
    }
}
