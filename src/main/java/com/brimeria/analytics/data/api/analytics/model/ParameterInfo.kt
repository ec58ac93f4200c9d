/*
 * Serializable pair of a parameter's position and name, read from the JSON keys parameter_index
 * and parameter_name; @Keep keeps the class through shrinking.
 */
package com.brimeria.analytics.data.api.analytics.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class ParameterInfo(
    @SerialName("parameter_index") val parameterIndex: Int,
    @SerialName("parameter_name") val parameterName: String
)
