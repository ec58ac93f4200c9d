/*
 * Koin factory lambda that builds the batch manager from the custom-data and providers views of
 * the local data source and the batch router, all taken from the scope.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithCustomData
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithProviders
import com.brimeria.analytics.domain.batch.BatchManager
import com.brimeria.analytics.domain.batch.BatchManagerImpl
import com.brimeria.analytics.domain.router.BatchRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters are ignored. Each scope.get throws if its type has no definition, so all three
 * must be registered first.
 */
internal val BatchManagerFactory: (Scope, ParametersHolder) -> BatchManager = { scope: Scope, _: ParametersHolder ->
    BatchManagerImpl(
        customData = scope.get<WithCustomData>(),
        providers = scope.get<WithProviders>(),
        router = scope.get<BatchRouter>()
    )
}
