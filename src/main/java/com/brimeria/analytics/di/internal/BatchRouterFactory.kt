/*
 * Koin factory lambda that builds the batch router from the single and split event mappers and a
 * qualified event sender, ignoring parameters.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.di.qualifier.EventSenderQualifiers
import com.brimeria.analytics.domain.mapper.event.EventMapper
import com.brimeria.analytics.domain.router.BatchRouter
import com.brimeria.analytics.domain.router.BatchRouterImpl
import com.brimeria.analytics.domain.sender.EventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The qualifier picks the sender bound under CentralizedEventSenderQualifier over any other
 * EventSender binding. EventRouterFactory resolves the same three dependencies.
 */
internal val BatchRouterFactory: (Scope, ParametersHolder) -> BatchRouter = { scope: Scope, _: ParametersHolder ->
    BatchRouterImpl(
        singleEventMapper = scope.get<EventMapper.Single>(),
        splitEventMapper = scope.get<EventMapper.Multi>(),
        eventSender = scope.get<EventSender>(qualifier = EventSenderQualifiers.CentralizedEventSenderQualifier)
    )
}
