/*
 * Splits local storage into a queue of pending events and a provider lookup by event id; one
 * AnalyticsLocalDataSourceImpl serves both.
 */
package com.brimeria.analytics.data.repository.local.datasource

import com.brimeria.analytics.contract.model.AnalyticsEvent
import com.brimeria.analytics.data.api.analytics.model.Providers

internal interface AnalyticsLocalDataSource {

    interface WithCustomData {
        fun saveEvent(event: AnalyticsEvent)

        fun takeEvents(): List<AnalyticsEvent>
    }

    interface WithProviders {
        fun getProviders(eventId: String): Providers?
    }
}
