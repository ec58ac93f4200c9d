/*
 * Koin factory lambda that ignores scope and parameters and returns a new
 * EventParameterSplitterImpl, which takes no dependencies.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.splitter.EventParameterSplitter
import com.brimeria.analytics.domain.splitter.EventParameterSplitterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EventParameterSplitterFactory: (Scope, ParametersHolder) -> EventParameterSplitter = { _: Scope, _: ParametersHolder -> EventParameterSplitterImpl() }
