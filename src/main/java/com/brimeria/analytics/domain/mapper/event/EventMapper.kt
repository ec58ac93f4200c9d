/*
 * The two mapping steps the routers use: Single returns an event unchanged when the validator
 * accepts it, else null; Multi splits it into parts.
 */
package com.brimeria.analytics.domain.mapper.event

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.domain.splitter.EventParameterSplitter
import com.brimeria.analytics.domain.validator.GoogleEventValidator

internal interface EventMapper {

    interface Single {
        fun map(event: AnalyticsEvent): AnalyticsEvent?
    }

    interface Multi {
        fun map(event: AnalyticsEvent): List<AnalyticsEvent>
    }
}

internal class SingleEventMapper(private val validator: GoogleEventValidator) : EventMapper.Single {
    /**
     * Returns the same instance; null makes the routers fall back to the split mapper.
     */
    override fun map(event: AnalyticsEvent) = event.takeIf { validator.isValid(it) }
}

internal class SplitEventMapper(private val splitter: EventParameterSplitter) : EventMapper.Multi {
    override fun map(event: AnalyticsEvent) = splitter.split(event)
}
