/*
 * Koin factory lambda that ignores scope and parameters and returns a new
 * GoogleEventValidatorImpl, which takes no dependencies.
 */
package com.brimeria.analytics.di.internal

import com.brimeria.analytics.domain.validator.GoogleEventValidator
import com.brimeria.analytics.domain.validator.GoogleEventValidatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GoogleEventValidatorFactory: (Scope, ParametersHolder) -> GoogleEventValidator = { _: Scope, _: ParametersHolder -> GoogleEventValidatorImpl() }
