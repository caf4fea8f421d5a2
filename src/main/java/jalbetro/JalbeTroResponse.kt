/*
 * Read-only view of a response's headers, body, status and error text.
 */
package jalbetro

interface JalbeTroResponse {
    val headers: Map<String, String>?
    val body: String?
    val statusCode: Int?
    val error: String?
}
