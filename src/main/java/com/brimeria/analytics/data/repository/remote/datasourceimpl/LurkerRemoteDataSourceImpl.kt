/*
 * Posts a whole list of event requests to the lurker service in one call, at the path from
 * lurkerNetworkSecurity, on the injected dispatcher (IO by default).
 */
package com.brimeria.analytics.data.repository.remote.datasourceimpl

import com.brimeria.analytics.data.api.lurker.LurkerService
import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import com.brimeria.analytics.data.api.lurker.security.LurkerNetworkSecurity
import com.brimeria.analytics.data.repository.remote.datasource.LurkerRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class LurkerRemoteDataSourceImpl(
    private val lurkerNetworkSecurity: LurkerNetworkSecurity,
    private val lurkerService: LurkerService,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LurkerRemoteDataSource {

    // NonCancellable lets the request finish even if the caller is cancelled
    override suspend fun sendEvents(events: List<LurkerEventRequest>) = withContext(coroutineDispatcher + NonCancellable) {
        // lurkerPath is called on every send rather than stored. The list goes in as the body
        // unchanged, even when it is empty.
        lurkerService.sendLurkerEvents(path = lurkerNetworkSecurity.lurkerPath(), body = events)
    }
}
