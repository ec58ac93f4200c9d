/*
 * Serializable per-provider flags looked up for an event id in the decoded config.
 */
package com.brimeria.analytics.data.api.analytics.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Providers(
    val firebase: Boolean,
    val lurker: Boolean
)
