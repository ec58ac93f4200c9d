/*
 * Maps a batch and passes all resulting events to one send call.
 */
package com.brimeria.analytics.domain.router

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.domain.mapper.event.EventMapper
import com.brimeria.analytics.domain.sender.EventSender

internal interface BatchRouter {
    suspend fun route(events: List<AnalyticsEvent>)
}

internal class BatchRouterImpl(
    private val singleEventMapper: EventMapper.Single,
    private val splitEventMapper: EventMapper.Multi,
    private val eventSender: EventSender
) : BatchRouter {
    override suspend fun route(events: List<AnalyticsEvent>) {
        // Order is kept; events with 3 and 30 parameters become three, sized 3, 25 and 5. An empty
        // batch still calls send.
        eventSender.send(events.flatMap { singleEventMapper.map(it)?.let(::listOf) ?: splitEventMapper.map(it) })
    }
}
