/*
 * Koin factory lambda that builds the event router from single and split event mappers and the
 * centralized-qualified sender, ignoring parameters.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.di.qualifier.EventSenderQualifiers
import com.brimeria.analytics.domain.mapper.event.EventMapper
import com.brimeria.analytics.domain.router.EventRouter
import com.brimeria.analytics.domain.router.EventRouterImpl
import com.brimeria.analytics.domain.sender.EventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same dependencies as BatchRouterFactory, so both routers send through one qualified EventSender
 * binding. Changing the qualifier here affects only this router.
 */
internal val EventRouterFactory: (Scope, ParametersHolder) -> EventRouter = { scope: Scope, _: ParametersHolder ->
    EventRouterImpl(
        singleEventMapper = scope.get<EventMapper.Single>(),
        splitEventMapper = scope.get<EventMapper.Multi>(),
        eventSender = scope.get<EventSender>(qualifier = EventSenderQualifiers.CentralizedEventSenderQualifier)
    )
}
