/*
 * Accepts an event whose parameter count is at most GOOGLE_MAX_EVENT_PARAMETERS: 25 still passes,
 * 26 does not.
 */
package com.brimeria.analytics.domain.validator

import com.brimeria.analytics.contract.model.AnalyticsEvent

// Google Analytics takes at most this many parameters in one event.
internal const val GOOGLE_MAX_EVENT_PARAMETERS = 25

internal interface GoogleEventValidator {
    fun isValid(event: AnalyticsEvent): Boolean
}

internal class GoogleEventValidatorImpl : GoogleEventValidator {
    override fun isValid(event: AnalyticsEvent) = event.data.size <= GOOGLE_MAX_EVENT_PARAMETERS
}
