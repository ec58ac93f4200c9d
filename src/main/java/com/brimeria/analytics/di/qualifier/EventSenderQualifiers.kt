/*
 * Koin names telling the sender definitions apart; register and look up with the same value.
 */
package com.brimeria.analytics.di.qualifier

import org.koin.core.qualifier.named

internal object EventSenderQualifiers {
    val CentralizedEventSenderQualifier = named("CentralizedEventSender")
    val FirebaseEventSenderQualifier = named("FirebaseEventSender")
    val LurkerEventSenderQualifier = named("LurkerEventSender")
}
