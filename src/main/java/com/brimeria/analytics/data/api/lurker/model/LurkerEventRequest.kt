/*
 * Carries an event as named string lists, which its custom serializer writes as one object field
 * per name.
 */
package com.brimeria.analytics.data.api.lurker.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable(with = LurkerEventRequestSerializer::class)
@Keep
data class LurkerEventRequest(
    val listNameAndValues: Map<String, List<String>>,
)
