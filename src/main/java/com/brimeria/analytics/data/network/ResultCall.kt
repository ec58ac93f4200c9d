/*
 * Adapts a Retrofit call of T into a call of Result<T> that runs only asynchronously: enqueue
 * hands the caller's callback and this wrapper to ResultCallback, execute throws, and the other
 * methods forward to the wrapped call.
 */
package com.brimeria.analytics.data.network

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class ResultCall<T>(
    val delegate: Call<T>,
    val successType: Type,
) : Call<Result<T>> {

    class UnexpectedNetworkError : Throwable()

    override fun clone(): Call<Result<T>> {
        /**
         * Clones the delegate so the copy can be enqueued afresh with the same success type.
         */
        return ResultCall(delegate.clone(), successType)
    }

    override fun execute(): Response<Result<T>> {
        throw UnsupportedOperationException()
    }

    override fun enqueue(callback: Callback<Result<T>>) {
        delegate.enqueue(ResultCallback(callback, this))
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
