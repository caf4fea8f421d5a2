/*
 * Lets the presenter close the details screen; it is also Disposable.
 */
package debuglog.details

import mvp.Disposable

interface DebugLogDetailsRouter : Disposable {
    fun close()
}
