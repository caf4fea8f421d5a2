/*
 * Navigation the sound presenter calls to close the sheet after saving.
 */
package courier.soundsheet

import mvp.Disposable

interface SoundsBottomRouter : Disposable {

    fun close()

}
