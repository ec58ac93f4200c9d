/*
 * Batches events: add queues them in the local store; send drains the queue, drops ids missing
 * from the config and routes the rest at once.
 */
package com.brimeria.analytics.domain.batch

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithCustomData
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithProviders
import com.brimeria.analytics.domain.router.BatchRouter

interface BatchManager {
    fun add(event: AnalyticsEvent)

    suspend fun send()
}

internal class BatchManagerImpl(
    private val customData: WithCustomData,
    private val providers: WithProviders,
    private val router: BatchRouter
) : BatchManager {
    override fun add(event: AnalyticsEvent) = customData.saveEvent(event)

    override suspend fun send() {
        // Dropped events are lost, as the queue is already empty; e.g. level_up and unlisted route
        // only level_up.
        router.route(customData.takeEvents().filter { providers.getProviders(it.eventId) != null })
    }
}
