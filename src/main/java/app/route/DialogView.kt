package app.route

import mvp.Disposable

/**
 * Besides being closed, a dialog view is also Disposable and can be released.
 */
interface DialogView : Disposable {
    fun close()
}
