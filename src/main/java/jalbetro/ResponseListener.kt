/*
 * Callbacks for successful and failed responses, both receiving a JalbeTroResponse.
 */
package jalbetro

interface ResponseListener {
    fun onSuccess(response: JalbeTroResponse)
    fun onError(response: JalbeTroResponse)
}
