/*
 * Turns a Retrofit response or transport error into a Result, delivered as the ResultCall's own
 * response.
 */
package com.brimeria.analytics.data.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

// Always answers with a successful Response holding the Result, so the caller never sees a throw.
internal class ResultCallback<T>(
    private val callback: Callback<Result<T>>,
    private val resultCall: ResultCall<T>,
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        @Suppress("UNCHECKED_CAST")
        val result = when {
            // Checked first: a non-2xx status, like the test's 500, fails with HttpException.
            !response.isSuccessful -> Result.failure(HttpException(response))
            body != null -> Result.success(body)
            // A null body succeeds only when Unit is expected; otherwise it fails.
            resultCall.successType == Unit::class.java -> Result.success(Unit as T)
            else -> Result.failure(ResultCall.UnexpectedNetworkError())
        }
        callback.onResponse(resultCall, Response.success(result))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Transport errors, such as a refused connection, become failures too.
        callback.onResponse(resultCall, Response.success(Result.failure(t)))
    }
}
