/*
 * Holds an event identifier with its key-value data, which is empty unless supplied.
 */
package com.brimeria.analytics.contract.model

data class AnalyticsEvent(
    val eventId: String,
    val data: Map<String, Any> = emptyMap()
)
