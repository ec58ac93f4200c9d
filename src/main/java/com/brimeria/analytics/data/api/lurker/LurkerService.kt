/*
 * Retrofit call posting a batch of Lurker requests as one JSON array; failures return as Result
 * values.
 */
package com.brimeria.analytics.data.api.lurker

import com.brimeria.analytics.data.api.lurker.model.LurkerEventRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

internal interface LurkerService {
    @POST
    suspend fun sendLurkerEvents(@Url path: String, @Body body: List<LurkerEventRequest>): Result<Unit>
}
