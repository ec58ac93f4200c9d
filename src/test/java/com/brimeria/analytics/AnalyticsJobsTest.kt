/*
 * End-to-end tests of analyticsModule against MockWebServer and the Firebase stub: each builds
 * fresh Koin apps, routes or batches events, and checks what Firebase logged and each Lurker
 * request in order.
 */
package com.brimeria.analytics

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithCustomData
import com.brimeria.analytics.di.analyticsModule
import com.brimeria.analytics.domain.batch.BatchManager
import com.brimeria.analytics.domain.router.EventRouter
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.Timeout
import org.koin.dsl.koinApplication
import java.util.concurrent.TimeUnit

class AnalyticsJobsTest {
    /**
     * With an empty queue the server answers this empty 200 instead of blocking, so only the 500
     * needs enqueuing.
     */
    private val server = MockWebServer().apply { (dispatcher as QueueDispatcher).setFailFast(MockResponse()) }
    private val firebase = FirebaseAnalytics()

    @get:Rule
    val timeout: Timeout = Timeout.seconds(10)

    /**
     * Each call makes a separate Koin app, so singles like the event queue are never shared across
     * calls.
     */
    private fun start(eventsJson: String = EVENTS_CONFIG) =
        koinApplication { modules(analyticsModule(firebase, server.url("/").toString(), eventsJson)) }.koin

    /**
     * Waits up to 5 seconds; !! fails the test when nothing arrived.
     */
    private fun request() = server.takeRequest(5, TimeUnit.SECONDS)!!.let { "${it.path} ${it.body.readUtf8()}" }

    @After
    fun stop() = server.shutdown()

    @Test
    fun routesOneEvent() = runBlocking {
        start().get<EventRouter>().route(AnalyticsEvent("level_up", mapOf("level" to 2, "items" to listOf("a", "b"))))
        // Firebase gets the list's toString, while the Lurker body below gets one string per
        // element.
        assertEquals(listOf("level_up" to mapOf("level" to "2", "items" to "[a, b]")), firebase.loggedEvents)
        val body = """{"event_id":["level_up"],"level":["2"],"items":["a","b"]}"""
        assertEquals("/events [$body]", request())
        assertEquals("/debugger/events/level_up $body", request())
    }

    @Test
    fun splitsMoreThan25Parameters() = runBlocking {
        val data = (1..30).associate { "p$it" to it }
        start().get<EventRouter>().route(AnalyticsEvent("big", data))
        assertEquals(listOf(25, 5), firebase.loggedEvents.map { it.second.size })
        assertEquals(data.keys.toList(), firebase.loggedEvents.flatMap { it.second.keys })
        // One batch request holds both parts, counted by occurrences of event_id.
        assertEquals(2, request().split("\"event_id\"").size - 1)
    }

    @Test
    fun batchSendsListedEventsInOneRequest() = runBlocking {
        val koin = start()
        koin.get<BatchManager>().run {
            add(AnalyticsEvent("level_up", mapOf("level" to 3)))
            add(AnalyticsEvent("unlisted"))
            send()
        }
        // unlisted has no providers entry, so only level_up reaches the batch.
        assertEquals("""/events [{"event_id":["level_up"],"level":["3"]}]""", request())
        assertEquals(emptyList<AnalyticsEvent>(), koin.get<WithCustomData>().takeEvents())
    }

    @Test
    fun errorsDoNotStopTheOtherSends() = runBlocking {
        assertThrows(Exception::class.java) { start("""{"events":[]}""").get<BatchManager>() }
        // Only the first request, the batch, gets the 500; the debugger post still goes out and
        // gets the fail-fast 200.
        server.enqueue(MockResponse().setResponseCode(500))
        start().get<EventRouter>().route(AnalyticsEvent("level_up"))
        assertEquals("""/events [{"event_id":["level_up"]}]""", request())
        assertEquals("""/debugger/events/level_up {"event_id":["level_up"]}""", request())
        // With the server down Lurker cannot connect; the failure becomes a Result, so routing
        // returns and Firebase still logs.
        server.shutdown()
        start().get<EventRouter>().route(AnalyticsEvent("offline"))
        assertEquals("offline", firebase.loggedEvents.last().first)
    }
}
