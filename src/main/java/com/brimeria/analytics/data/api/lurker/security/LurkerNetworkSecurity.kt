/*
 * Relative batch path, resolved by Retrofit against the configured base URL.
 */
package com.brimeria.analytics.data.api.lurker.security

internal class LurkerNetworkSecurity {
    fun lurkerPath() = "events"
}
