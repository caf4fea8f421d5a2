package app.network.error

import jalbetro.ResponseMetadata
import http.ServerResponse

/**
 * The same text is passed to Throwable, so message equals errorMessage.
 */
sealed class ApiException(val errorMessage: String) : Throwable(errorMessage) {

    class RequestFailedException(
        request: ResponseMetadata,
        response: ServerResponse
    ) : ApiException("${response.error}, request: ${request.contentType}, code: ${response.statusCode}")

    /**
     * The message is response.error when it is non-null; otherwise a fallback with the status
     * code.
     */
    class ServerError(val response: ServerResponse) : ApiException(response.error ?: "Server error, code: ${response.statusCode}")

    class ResponseError(error: String, val response: ServerResponse) : ApiException(error)

    class PlainError(error: String) : ApiException(error)
}
