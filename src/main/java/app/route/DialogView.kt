package app.route

import app.rx.Releasable

/**
 * Besides being closed, a dialog view is also Releasable and can be released.
 */
interface DialogView : Releasable {
    fun close()
}
