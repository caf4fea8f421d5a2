/*
 * Navigation contract for the debug log screen; it is disposable and can close the screen.
 */
package app.debuglog

import mvp.Disposable

interface DebugLogNavigator : Disposable {

    fun close()
}
