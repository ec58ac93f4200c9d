/*
 * Lets suspend Retrofit methods return Result<T>: the body converts to T and each call is wrapped
 * in ResultCall.
 */
package com.brimeria.analytics.data.network

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Other return types give null, so Retrofit tries its other adapters.
        if (getRawType(returnType) != Call::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != Result::class.java) return null
        // For Result<Unit> this is Unit, letting a null body count as success.
        val successType = getParameterUpperBound(0, resultType as ParameterizedType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType() = successType

            override fun adapt(call: Call<Any>): Call<Result<Any>> = ResultCall(call, successType)
        }
    }
}
