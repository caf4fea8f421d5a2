/*
 * Records one logged exchange under a uid and timestamp, where communicationType says whether it
 * holds a response body, a request body, a full HTTP exchange or a raw payload.
 */
package app.debug

data class DebugLog(
    val uid: String,
    val timestamp: Long,
    val communicationType: CommunicationType,
) {

    /**
     * These subclasses are plain classes, not data classes, so two with equal bodies are unequal,
     * and DebugLog equality compares communicationType by reference.
     */
    sealed class CommunicationType {
        class ResponseBody(val body: String) : CommunicationType()
        class RequestBody(val body: String) : CommunicationType()

        sealed class RawCommunication : CommunicationType() {

            /**
             * Anyone can read this value, but only RawCommunication itself can assign it, not its
             * subclasses.
             */
            var payload: String? = null
                private set
        }

        class HttpCommunication(
            val code: Int,
            val requestHeaders: String,
            val responseHeaders: String,
            val requestMethod: String,
            val requestBody: String,
            val responseBody: String
        ) : CommunicationType()
    }
}
