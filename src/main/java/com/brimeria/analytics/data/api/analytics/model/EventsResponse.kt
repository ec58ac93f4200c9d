/*
 * Serializable response that reads a list of Event records from the JSON key events and one
 * ProvidersParameters object from the key providers_parameters.
 */
package com.brimeria.analytics.data.api.analytics.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class EventsResponse(
    val events: List<Event>,
    @SerialName("providers_parameters") val providersParameters: ProvidersParameters
)
