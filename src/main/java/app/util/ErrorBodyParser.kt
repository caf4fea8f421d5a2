package app.util

import app.logging.AppLogger
import app.network.errors.ServerError
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Parses HTTP error response bodies into ServerError.
 * Returns null when the body cannot be deserialized.
 */
object ErrorBodyParser {
    /**
     * A single parser instance is shared by every call on this object.
     */
    private val parser = Gson()

    /**
     * Attempts to parse error body from HttpException.
     * @return ServerError if parsing succeeds, null otherwise
     */
    fun parseHttpError(e: HttpException): ServerError? {
        // Without a response there is no body to parse, so the result is null.
        val response = e.response() ?: return null
        return parseErrorBody(response.errorBody())
    }

    /**
     * Parses error body string into ServerError.
     * @return ServerError if parsing succeeds, null if body is invalid or absent
     */
    fun parseErrorBody(errorBody: ResponseBody?): ServerError? {
        // string() consumes the body, so it cannot be read again afterwards. This call sits
        // outside runCatching, so its read errors propagate to the caller.
        val responseBody = errorBody?.string()
        return runCatching {
            // Any parse failure is logged together with the raw body text and returned as null.
            parser.i(responseBody, ServerError::class.java)
        }.onFailure { error ->
            AppLogger.instance.logError(
                error, """
                    Failed to parse a response:
                    responseBody: $responseBody.
                    """.trimIndent(),
            )
        }.getOrNull()
    }
}
