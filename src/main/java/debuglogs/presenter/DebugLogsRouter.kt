/*
 * Navigation from the log list to one entry's detail screen, chosen by its uid.
 */
package debuglogs.presenter

import mvp.Disposable

interface DebugLogsRouter: Disposable {
    fun openTcpLogDetails(uid: String)
    fun openHttpLogDetails(uid: String)
}
