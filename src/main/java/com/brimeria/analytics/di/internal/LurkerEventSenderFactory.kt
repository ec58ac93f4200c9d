/*
 * Koin factory lambda that builds the lurker sender from the lurker repository and the lurker
 * debugger repository, both resolved unqualified.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.repository.LurkerDebuggerRepository
import com.brimeria.analytics.domain.repository.LurkerRepository
import com.brimeria.analytics.domain.sender.EventSender
import com.brimeria.analytics.domain.sender.LurkerEventSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Typed as EventSender rather than LurkerEventSender, which matches the type
 * CentralizedEventSenderFactory requests.
 */
internal val LurkerEventSenderFactory: (Scope, ParametersHolder) -> EventSender = { scope: Scope, _: ParametersHolder ->
    LurkerEventSender(
        repository = scope.get<LurkerRepository>(),
        debuggerRepository = scope.get<LurkerDebuggerRepository>()
    )
}
