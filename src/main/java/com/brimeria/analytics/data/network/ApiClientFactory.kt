/*
 * Builds Retrofit clients converting bodies with one shared Json and returning outcomes as Result
 * via ResultCallAdapterFactory.
 */
package com.brimeria.analytics.data.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

internal object ApiClientFactory {
    /**
     * Also used to decode the events config, so both share settings.
     */
    val json = Json(builderAction = ApiClientFactoryJsonConfigurer)

    fun create(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .build()
}
