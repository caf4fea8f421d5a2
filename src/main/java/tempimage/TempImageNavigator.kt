/*
 * Declares a disposable navigator whose only action is closing the screen.
 */
package tempimage

import mvp.Disposable

interface TempImageNavigator : Disposable {

    fun close()

}
