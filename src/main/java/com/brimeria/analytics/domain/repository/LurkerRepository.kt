/*
 * Domain view of Lurker: a batched send and a per-event debugger send, each returning Result.
 */
package com.brimeria.analytics.domain.repository

import com.brimeria.analytics.contract.model.AnalyticsEvent

internal interface LurkerRepository {
    suspend fun sendEvents(events: List<AnalyticsEvent>): Result<Unit>
}

internal interface LurkerDebuggerRepository {
    suspend fun sendEvent(event: AnalyticsEvent): Result<Unit>
}
