/*
 * Contract for handing response metadata to a ResponseListener.
 */
package jalbetro

interface ResponseDeliverer {
    fun deliver(response: ResponseMetadata, listener: ResponseListener)
}
