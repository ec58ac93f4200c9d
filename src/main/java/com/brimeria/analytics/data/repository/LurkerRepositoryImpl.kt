/*
 * Adapts AnalyticsEvents to Lurker requests: the batch repository sends a whole list, the debugger
 * one event plus its id.
 */
package com.brimeria.analytics.data.repository

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import com.brimeria.analytics.data.repository.remote.datasource.LurkerDebuggerRemoteDataSource
import com.brimeria.analytics.data.repository.remote.datasource.LurkerRemoteDataSource
import com.brimeria.analytics.domain.repository.LurkerDebuggerRepository
import com.brimeria.analytics.domain.repository.LurkerRepository

internal class LurkerRepositoryImpl(private val remoteDataSource: LurkerRemoteDataSource) : LurkerRepository {
    /**
     * Each event becomes a map of string lists: level_up with level 2 and items [a, b] gives
     * event_id [level_up], level [2], items [a, b].
     */
    override suspend fun sendEvents(events: List<AnalyticsEvent>) =
        remoteDataSource.sendEvents(events.map { it.toLurkerEventRequest() })
}

internal class LurkerDebuggerRepositoryImpl(private val remoteDataSource: LurkerDebuggerRemoteDataSource) : LurkerDebuggerRepository {
    /**
     * A data key named event_id overrides the id in the request body, as the right map wins in +.
     */
    override suspend fun sendEvent(event: AnalyticsEvent) =
        remoteDataSource.sendEvent(request = event.toLurkerEventRequest(), eventId = event.eventId)
}

// A List value gives one string per element.
private fun AnalyticsEvent.toLurkerEventRequest() = LurkerEventRequest(
    mapOf("event_id" to listOf(eventId)) +
        data.mapValues { (_, value) -> if (value is List<*>) value.map { it.toString() } else listOf(value.toString()) }
)
