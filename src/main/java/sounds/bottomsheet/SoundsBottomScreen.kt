/*
 * Closes the sound bottom sheet; the presenter uses it as router.
 */
package sounds.bottomsheet

import mvp.Disposable

interface SoundsBottomScreen : Disposable {
    fun close()
}
