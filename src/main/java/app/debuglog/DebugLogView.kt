/*
 * View contract for the debug log screen: a progress view that also shows raw log text.
 */
package app.debuglog

import app.network.base.ProgressView

interface DebugLogView : ProgressView {

    fun showLogText(text: String)
}
