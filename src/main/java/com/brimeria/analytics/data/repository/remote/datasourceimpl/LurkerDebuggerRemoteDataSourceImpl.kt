/*
 * Sends a single event request to the lurker debugger service. The request path comes from the
 * template that lurkerDebuggerNetworkSecurity returns, with eventId filled in. The work runs on
 * the injected dispatcher, which is IO unless another one is passed in.
 */
package com.brimeria.analytics.data.repository.remote.datasourceimpl

import com.brimeria.analytics.data.api.lurker.debugger.LurkerDebuggerService
import com.brimeria.analytics.data.api.lurker.debugger.security.LurkerDebuggerNetworkSecurity
import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import com.brimeria.analytics.data.repository.remote.datasource.LurkerDebuggerRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class LurkerDebuggerRemoteDataSourceImpl(
    private val lurkerDebuggerNetworkSecurity: LurkerDebuggerNetworkSecurity,
    private val service: LurkerDebuggerService,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LurkerDebuggerRemoteDataSource {

    // NonCancellable lets the request finish even if the caller is cancelled
    override suspend fun sendEvent(request: LurkerEventRequest, eventId: String) = withContext(coroutineDispatcher + NonCancellable) {
        // String.format fills the template's format specifiers with eventId using the default
        // locale. Extra arguments are ignored, so a template with no specifier drops the id, and a
        // numeric specifier such as %d throws for this String argument.
        service.sendLurkerEvent(
            path = String.format(lurkerDebuggerNetworkSecurity.sendEventPath(), eventId),
            body = request
        )
    }
}
