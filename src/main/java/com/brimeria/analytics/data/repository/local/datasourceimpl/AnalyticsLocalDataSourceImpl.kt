/*
 * Holds the in-memory batch queue and answers provider lookups from the events config, decoded
 * once.
 */
package com.brimeria.analytics.data.repository.local.datasourceimpl

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.data.api.analytics.model.EventsResponse
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithCustomData
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithProviders
import kotlinx.serialization.json.Json

// The config is decoded on construction, so one that does not decode fails when this is created.
internal class AnalyticsLocalDataSourceImpl(eventsJson: String, json: Json) : WithCustomData, WithProviders {

    private val eventsResponse = json.decodeFromString<EventsResponse>(eventsJson)
    private val events = mutableListOf<AnalyticsEvent>()

    @Synchronized
    override fun saveEvent(event: AnalyticsEvent) {
        events += event
    }

    /**
     * Copy and clear happen under one lock, so a concurrent save lands in this batch or the next,
     * never both.
     */
    @Synchronized
    override fun takeEvents() = events.toList().also { events.clear() }

    /**
     * First match wins on duplicate ids; unknown ids give null.
     */
    override fun getProviders(eventId: String) = eventsResponse.events.firstOrNull { it.eventId == eventId }?.providers
}
