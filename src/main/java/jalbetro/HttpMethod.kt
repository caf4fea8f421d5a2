/*
 * Lists the HTTP verbs as named constants.
 */
package jalbetro

enum class HttpMethod {
    GET, PUT, PATCH, POST, DELETE
}
