/*
 * Shows one stored debug log entry, looked up by uid, once the view attaches; only the body of a
 * request or response is displayed. setUid must run before the view attaches, and a null uid
 * closes the screen at once.
 */
package app.debuglog

import app.dispatchers.IoDispatcher
import app.debug.DebugLog
import app.logging.DebugLogsRepository
import app.network.base.ScopedPresenter

class DebugLogPresenter(
    mainDispatcher: IoDispatcher,
    private val debugLogsRepository: DebugLogsRepository
) : ScopedPresenter<DebugLogView, DebugLogNavigator>(mainDispatcher) {

    /**
     * Must be set through setUid before onViewAttached, because reading an uninitialised lateinit
     * property throws.
     */
    private lateinit var uid: String

    override fun onViewAttached(view: DebugLogView) {
        super.onViewAttached(view)
        val debugLog = debugLogsRepository.findLogByUid(uid)
        // An unknown uid closes the screen; communication types other than TCP request and response
        // show nothing.
        if (debugLog == null) {
            router.close()
        } else {
            val communicationType = debugLog.communicationType
            if (communicationType is DebugLog.CommunicationType.ResponseBody) {
                showMessage(communicationType.body)
            } else if (communicationType is DebugLog.CommunicationType.RequestBody) {
                showMessage(communicationType.body)
            }
        }
    }

    fun setUid(uid: String?) {
        if (uid == null) {
            router.close()
        } else {
            this.uid = uid
        }
    }

    private fun showMessage(str: String) {
        // Drops everything up to and including the first "$": "GET$payload" shows "payload", and a
        // body with no "$" is shown unchanged.
        view.showLogText(str.substringAfter("$"))
    }

    private companion object
}
