/*
 * Receives the loaded debug log, plus progress calls through ProgressView.
 */
package debuglog.details

import app.debug.DebugLog
import app.network.base.ProgressView

interface DebugLogDetailsView : ProgressView {
    fun showDebugLog(debugLog: DebugLog)
}
