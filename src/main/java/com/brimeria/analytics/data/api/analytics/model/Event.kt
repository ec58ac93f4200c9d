/*
 * Serializable record that maps the JSON key event_id to eventId and holds a Providers object;
 * @Keep keeps the class through code shrinking.
 */
package com.brimeria.analytics.data.api.analytics.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Event(
    @SerialName("event_id") val eventId: String,
    val providers: Providers
)
