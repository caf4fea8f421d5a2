/*
 * Navigation that the presenter calls to close the screen after a save or on leaving.
 */
package app.vehicle.additional

import mvp.Disposable

internal interface AdditionalOptionsRouter : Disposable {
    fun close()
}
