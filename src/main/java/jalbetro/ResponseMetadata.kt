/*
 * Read-only response details: headers, body, content type and error message.
 */
package jalbetro

interface ResponseMetadata {
    val headers: Map<String, String>?
    val body: String?
    val contentType: String?
    val errorMessage: String?
}
