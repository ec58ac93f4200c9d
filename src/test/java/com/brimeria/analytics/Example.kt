/*
 * Runnable demo: routes one event directly, batches two through BatchManager, then prints what the
 * Firebase stub logged and every request the mock server received.
 */
package com.brimeria.analytics

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.di.analyticsModule
import com.brimeria.analytics.domain.batch.BatchManager
import com.brimeria.analytics.domain.router.EventRouter
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.koin.dsl.koinApplication

/**
 * Lists only level_up, so BatchManager drops any other id, such as not_in_config.
 */
const val EVENTS_CONFIG = """{"events":[{"event_id":"level_up","providers":{"firebase":true,"lurker":true}}],
    "providers_parameters":{"firebase":[],"lurker":[]}}"""

// The library as an app starts it, with MockWebServer in place of the Lurker server.
fun main() = runBlocking {
    // No fail-fast response is set here, so a request beyond the four queued ones would block.
    val server = MockWebServer().apply { repeat(4) { enqueue(MockResponse()) } }
    val firebase = FirebaseAnalytics()
    val koin = koinApplication { modules(analyticsModule(firebase, server.url("/").toString(), EVENTS_CONFIG)) }.koin

    koin.get<EventRouter>().route(AnalyticsEvent("level_up", mapOf("level" to 2, "items" to listOf("a", "b"))))
    koin.get<BatchManager>().run {
        add(AnalyticsEvent("level_up", mapOf("level" to 3)))
        add(AnalyticsEvent("not_in_config"))
        send()
    }
    firebase.loggedEvents.forEach { println("Firebase: $it") }
    // requestCount is read after all sends finished, so each takeRequest returns at once.
    repeat(server.requestCount) {
        server.takeRequest().run { println("Lurker: $method $path ${body.readUtf8()}") }
    }
    server.shutdown()
}
