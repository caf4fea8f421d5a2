/*
 * Reads a Retrofit HttpException's error body as a ServerError via Gson, returning null when
 * nothing can be parsed.
 */
package app.network.errors

import app.logging2.Logger2
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.HttpException

class ServerErrorParser(private val gson: Gson) {

    private fun parseErrorBody(body: ResponseBody?): ServerError? {
        // string() consumes the body, so it is read once and the text is reused for logging.
        val responseBody = body?.string()
        return runCatching { gson.fromJson(responseBody, ServerError::class.java) }
            .onFailure {
                Logger2.logError(
                    it,
                    """
                     Failed to parse a response:
                     responseBody: $responseBody.
                     """.trimIndent()
                )
            }
            .getOrNull()
    }

    fun fromHttpException(e: HttpException): ServerError? {
        // An exception with no response also gives null.
        return e.response()?.let {
            parseErrorBody(it.errorBody())
        }
    }

}
