/*
 * Debugger path format; tests expect %s to become the event id.
 */
package com.brimeria.analytics.data.api.lurker.debugger.security

internal class LurkerDebuggerNetworkSecurity {
    fun sendEventPath() = "debugger/events/%s"
}
