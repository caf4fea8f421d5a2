package app.vehicle.additional

import navigation.Disposable

/**
 * Lets the presenter close the additional options screen.
 */
internal interface AdditionalOptionsRouter : Disposable {
    fun close()
}
