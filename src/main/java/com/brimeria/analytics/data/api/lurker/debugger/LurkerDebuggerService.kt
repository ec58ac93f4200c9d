/*
 * Retrofit call posting one Lurker request to a per-event path; failures return as Result values,
 * not exceptions.
 */
package com.brimeria.analytics.data.api.lurker.debugger

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface LurkerDebuggerService {
    @POST
    suspend fun sendLurkerEvent(@Url path: String, @Body body: LurkerEventRequest): Result<Unit>
}
