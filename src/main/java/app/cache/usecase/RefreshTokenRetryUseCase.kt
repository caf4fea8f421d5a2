/*
 * Repeats a call that returns a response until it gets HTTP 200. It reports each status code or
 * exception through callbacks and waits with capped, jittered exponential backoff between
 * attempts. A response whose error sub-code marks the account disabled is closed and ends the loop
 * with a JoinException, and any other non-200 response is closed before the next try.
 */
package app.cache.usecase

import app.errors.JoinException
import okhttp3.Response
import kotlin.math.pow
import kotlinx.coroutines.delay

class RefreshTokenRetryUseCase(private val getSubCodeUseCase: GetSubCodeUseCase) {

    private fun throwIfBlocked(response: Response) {
        val subCode = getSubCodeUseCase.getSubCode(response)
        if (subCode == JOIN_SUB_CODE_DISABLED_NO_REASON ||
            subCode == JOIN_SUB_CODE_DISABLED_ACCESS_DENIED
        ) {
            response.close()
            throw JoinException(subCode, null)
        }
    }

    suspend fun execute(
        onSuccess: (statusCode: Int) -> Unit,
        onFailure: (throwable: Throwable) -> Unit,
        block: suspend () -> Response
    ): Response {
        var failuresCount = 0
        // The loop ends only by returning a 200 response or by an exception.
        for (i in 0 until Int.MAX_VALUE) {
            val result = runCatching {
                block()
            }
            if (result.isSuccess) {
                val response = result.getOrThrow()
                onSuccess.invoke(response.code)
                if (response.code == 200) return response
                throwIfBlocked(response)
                response.close()
            }
            result.exceptionOrNull()?.let { onFailure.invoke(it) }

            // Runs when the request failed or did not return 200.
            // For those cases, waits for the next retry with a delay.
            // Back off exponential algorithm with jitter.
            val randomForJitter = Math.random()
            val jitter = (1 - randomForJitter / 2)
            // With failuresCount 0 the wait is 2000 ms, with 1 it is 4000 and with 2 it is 8000,
            // then it is capped at 10000; jitter scales this to between half and the full value.
            val delay = (((2.0.pow(failuresCount + 1)) * 1000.0).coerceAtMost(10_000.0)) * jitter
            delay(delay.toLong())
            failuresCount++
        }
        // To satisfy Kotlin.
        return block()
    }

    companion object {
        private const val JOIN_SUB_CODE_DISABLED_NO_REASON = 4310
        private const val JOIN_SUB_CODE_DISABLED_ACCESS_DENIED = 4311
    }
}
