/*
 * Wires the analytics pipeline into Koin, from Retrofit services and Lurker repositories to the
 * local store, mappers, senders, routers and BatchManager. Definitions marked single are built
 * once per Koin app and shared; factories build a new object on every get. EventRouter and
 * BatchManager are the public entry points; the rest is internal.
 */
package com.brimeria.analytics.di

import com.brimeria.analytics.data.api.lurker.LurkerService
import com.brimeria.analytics.data.api.lurker.debugger.LurkerDebuggerService
import com.brimeria.analytics.data.api.lurker.debugger.security.LurkerDebuggerNetworkSecurity
import com.brimeria.analytics.data.api.lurker.security.LurkerNetworkSecurity
import com.brimeria.analytics.data.network.ApiClientFactory
import com.brimeria.analytics.data.repository.LurkerDebuggerRepositoryImpl
import com.brimeria.analytics.data.repository.LurkerRepositoryImpl
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithCustomData
import com.brimeria.analytics.data.repository.local.datasource.AnalyticsLocalDataSource.WithProviders
import com.brimeria.analytics.data.repository.local.datasourceimpl.AnalyticsLocalDataSourceImpl
import com.brimeria.analytics.data.repository.remote.datasourceimpl.LurkerDebuggerRemoteDataSourceImpl
import com.brimeria.analytics.data.repository.remote.datasourceimpl.LurkerRemoteDataSourceImpl
import com.brimeria.analytics.di.internal.BatchManagerFactory
import com.brimeria.analytics.di.internal.BatchRouterFactory
import com.brimeria.analytics.di.internal.CentralizedEventSenderFactory
import com.brimeria.analytics.di.internal.EventParameterSplitterFactory
import com.brimeria.analytics.di.internal.EventRouterFactory
import com.brimeria.analytics.di.internal.GoogleEventValidatorFactory
import com.brimeria.analytics.di.internal.LurkerEventSenderFactory
import com.brimeria.analytics.di.qualifier.EventSenderQualifiers
import com.brimeria.analytics.domain.mapper.event.EventMapper
import com.brimeria.analytics.domain.mapper.event.SingleEventMapper
import com.brimeria.analytics.domain.mapper.event.SplitEventMapper
import com.brimeria.analytics.domain.repository.LurkerDebuggerRepository
import com.brimeria.analytics.domain.repository.LurkerRepository
import com.brimeria.analytics.domain.sender.FirebaseEventSender
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

// baseUrl ends with a slash; eventsJson is decoded when BatchManager is first resolved.
fun analyticsModule(firebaseAnalytics: FirebaseAnalytics, baseUrl: String, eventsJson: String): Module = module {
    // One Retrofit per Koin app; both services below come from it, so they share baseUrl and the
    // Result adapter.
    single { ApiClientFactory.create(baseUrl) }
    single { get<Retrofit>().create(LurkerService::class.java) }
    single { get<Retrofit>().create(LurkerDebuggerService::class.java) }
    // A new repository per get, but the data source inside reuses the single LurkerService.
    factory<LurkerRepository> { LurkerRepositoryImpl(LurkerRemoteDataSourceImpl(LurkerNetworkSecurity(), get())) }
    factory<LurkerDebuggerRepository> {
        LurkerDebuggerRepositoryImpl(LurkerDebuggerRemoteDataSourceImpl(LurkerDebuggerNetworkSecurity(), get()))
    }
    // One instance bound to both interfaces, so the event queue and the provider lookup are one
    // object. Decoding waits for the first resolve, so a bad config throws from get, not from
    // analyticsModule.
    single { AnalyticsLocalDataSourceImpl(eventsJson, ApiClientFactory.json) } binds arrayOf(WithCustomData::class, WithProviders::class)
    factory(definition = GoogleEventValidatorFactory)
    factory(definition = EventParameterSplitterFactory)
    factory<EventMapper.Single> { SingleEventMapper(get()) }
    factory<EventMapper.Multi> { SplitEventMapper(get()) }
    // Senders are registered under EventSenderQualifiers names, so a lookup without the same
    // qualifier finds none of them; every Firebase sender wraps the firebaseAnalytics passed in.
    factory(EventSenderQualifiers.FirebaseEventSenderQualifier) { FirebaseEventSender(firebaseAnalytics) }
    factory(EventSenderQualifiers.LurkerEventSenderQualifier, LurkerEventSenderFactory)
    factory(EventSenderQualifiers.CentralizedEventSenderQualifier, CentralizedEventSenderFactory)
    factory(definition = EventRouterFactory)
    factory(definition = BatchRouterFactory)
    // A factory, yet every BatchManager shares the single queue above, so events added through one
    // are sent by another.
    factory(definition = BatchManagerFactory)
}
