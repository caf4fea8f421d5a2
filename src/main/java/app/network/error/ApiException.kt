/*
 * Sealed set of API failures; each subclass builds its Throwable message from a response, request
 * metadata or a plain string, and errorMessage holds that same text.
 */
package app.network.error

import jalbetro.ResponseMetadata
import jalbetro.JalbeTroResponse

sealed class ApiException(val errorMessage: String) : Throwable(errorMessage) {

    /**
     * The message interpolates response.error directly, so a null error shows up as the text null.
     */
    class RequestFailedException(
        request: ResponseMetadata,
        response: JalbeTroResponse
    ) : ApiException("${response.error}, request: ${request.contentType}, code: ${response.statusCode}")

    /**
     * Uses the response's error text when present, otherwise a message with the status code.
     */
    class ServerError(val response: JalbeTroResponse) : ApiException(response.error ?: "Server error, code: ${response.statusCode}")

    class ResponseError(error: String, val response: JalbeTroResponse) : ApiException(error)

    class PlainError(error: String) : ApiException(error)
}
