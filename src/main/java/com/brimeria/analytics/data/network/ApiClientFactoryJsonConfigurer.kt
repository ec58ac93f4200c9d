/*
 * Sets JSON options for API clients: default values are written, null properties are left out, and
 * decoding accepts unknown keys and lenient syntax.
 */
package com.brimeria.analytics.data.network

import kotlinx.serialization.json.JsonBuilder

internal object ApiClientFactoryJsonConfigurer : ((JsonBuilder) -> Unit) {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.configureJson()
    }

    private fun JsonBuilder.configureJson() {
        encodeDefaults = true
        isLenient = true
        ignoreUnknownKeys = true
        explicitNulls = false
    }
}
