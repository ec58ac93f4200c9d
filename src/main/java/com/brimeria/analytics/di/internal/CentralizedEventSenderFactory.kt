/*
 * Koin factory lambda that builds the centralized sender from two qualified lookups: a
 * FirebaseEventSender and an EventSender under the lurker qualifier.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.di.qualifier.EventSenderQualifiers
import com.brimeria.analytics.domain.sender.CentralizedEventSender
import com.brimeria.analytics.domain.sender.EventSender
import com.brimeria.analytics.domain.sender.FirebaseEventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each lookup must use the same qualifier as its registration. If they differ, scope.get throws.
 */
internal val CentralizedEventSenderFactory: (Scope, ParametersHolder) -> EventSender = { scope: Scope, _: ParametersHolder ->
    CentralizedEventSender(
        firebaseEventSender = scope.get<FirebaseEventSender>(qualifier = EventSenderQualifiers.FirebaseEventSenderQualifier),
        lurkerEventSender = scope.get<EventSender>(qualifier = EventSenderQualifiers.LurkerEventSenderQualifier)
    )
}
