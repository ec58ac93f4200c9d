/*
 * Network contracts for Lurker, a batch send and a per-event debugger send, both reporting failure
 * as Result.
 */
package com.brimeria.analytics.data.repository.remote.datasource

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest

internal interface LurkerRemoteDataSource {
    suspend fun sendEvents(events: List<LurkerEventRequest>): Result<Unit>
}

internal interface LurkerDebuggerRemoteDataSource {
    suspend fun sendEvent(request: LurkerEventRequest, eventId: String): Result<Unit>
}
