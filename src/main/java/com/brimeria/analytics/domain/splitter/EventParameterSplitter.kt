/*
 * Cuts an event into parts of at most 25 parameters, keeping eventId and key order.
 */
package com.brimeria.analytics.domain.splitter

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.domain.validator.GOOGLE_MAX_EVENT_PARAMETERS

internal interface EventParameterSplitter {
    fun split(event: AnalyticsEvent): List<AnalyticsEvent>
}

internal class EventParameterSplitterImpl : EventParameterSplitter {
    /**
     * 30 entries give parts of 25 and 5; no data gives an empty list.
     */
    override fun split(event: AnalyticsEvent) = event.data.entries
        .chunked(GOOGLE_MAX_EVENT_PARAMETERS)
        .map { part -> AnalyticsEvent(event.eventId, part.associate { it.key to it.value }) }
}
