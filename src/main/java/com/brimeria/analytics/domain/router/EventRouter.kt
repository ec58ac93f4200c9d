/*
 * Routes one event immediately: whole if valid, else as its split parts, in one send.
 */
package com.brimeria.analytics.domain.router

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.domain.mapper.event.EventMapper
import com.brimeria.analytics.domain.sender.EventSender

interface EventRouter {
    suspend fun route(event: AnalyticsEvent)
}

internal class EventRouterImpl(
    private val singleEventMapper: EventMapper.Single,
    private val splitEventMapper: EventMapper.Multi,
    private val eventSender: EventSender
) : EventRouter {
    override suspend fun route(event: AnalyticsEvent) {
        // 30 parameters fail validation, so two events of 25 and 5 go out, sharing the eventId.
        eventSender.send(singleEventMapper.map(event)?.let(::listOf) ?: splitEventMapper.map(event))
    }
}
