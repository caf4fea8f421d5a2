/*
 * Display contract: showLogs takes a full item list, and addLog takes one new item.
 */
package debuglogs.presenter

import adapter.LogsAdapterFactory.Item as LogItem
import mvp.MvpView

interface DebugLogsView: MvpView {

    fun showLogs(logs: List<LogItem>)
    fun addLog(log: LogItem)
}
