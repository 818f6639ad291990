/*
 * Suspends the caller until an enqueued OkHttp call completes, then returns the Response or
 * rethrows its IOException. The caller owns a returned Response and must close it.
 */
package com.Belnofen.WoodenLetter.services.sync

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * `suspendCancellableCoroutine` + 回调把异步 OkHttp 调用桥接进协程；
 * 取消协程时同步取消底层 OkHttp 请求，协程已不活跃时到达的响应直接关闭。
 */
suspend fun Call.awaitResponse(): Response {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (continuation.isActive) {
                    // The onCancellation lambda closes the response if cancellation wins a race
                    // after the isActive check.
                    continuation.resume(response) { response.close() }
                } else {
                    response.close()
                }
            }

            override fun onFailure(call: Call, error: IOException) {
                // A failure after cancellation is dropped; such a failure is often raised by
                // cancel() itself.
                if (continuation.isActive) {
                    continuation.resumeWithException(error)
                }
            }
        })
    }
}
