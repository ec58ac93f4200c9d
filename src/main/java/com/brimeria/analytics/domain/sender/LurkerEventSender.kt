/*
 * Sends events to Lurker twice: the list as one batch request, then each event to the debugger.
 */
package com.brimeria.analytics.domain.sender

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.domain.repository.LurkerDebuggerRepository
import com.brimeria.analytics.domain.repository.LurkerRepository

// A failed request comes back as Result.failure, so the requests after it still go.
internal class LurkerEventSender(
    private val repository: LurkerRepository,
    private val debuggerRepository: LurkerDebuggerRepository
) : EventSender {
    override suspend fun send(events: List<AnalyticsEvent>) {
        // Runs even for an empty list; two events make three requests, batch first.
        repository.sendEvents(events)
        events.forEach { debuggerRepository.sendEvent(it) }
    }
}
