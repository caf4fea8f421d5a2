/*
 * Drives a debug log screen. When a view is attached, or on each filter choice, it sends the view
 * a snapshot of the repository's logs, last entry first, then starts a coroutine that passes each
 * newly observed log to addLog. logsJob holds the single live subscription; each filter action
 * cancels it before launching its own.
 */
package debuglogs.presenter

import app.network.base.ScopedPresenter
import app.debug.DebugLog
import app.debug.DebugLog.CommunicationType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.logging.DebugLogsRepository
import logitems.EtherViewModel
import adapter.LogsAdapterFactory.Item as LogItem

class DebugLogsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val debugLogsRepository: DebugLogsRepository,
) : ScopedPresenter<DebugLogsView, DebugLogsRouter>(mainDispatcher) {

    /**
     * Null when no collection is running, or when scope is null, since the safe call then skips
     * launch.
     */
    private var logsJob: Job? = null

    /**
     * Reverses before mapping, so repository entries [a, b, c] become items for c, b, a.
     */
    private fun toUiLogs(logs: List<DebugLog>): List<LogItem> =
        logs.reversed().map { EtherViewModel.toLogItem(it) }

    /**
     * The running observer is not cancelled, so logs that arrive after clearing are still passed
     * to addLog.
     */
    fun clearLogs() {
        view.showLogs(emptyList())
        debugLogsRepository.clearLogs()
    }

    fun onLogItemClicked(uid: String, type: CommunicationType) {
        // RequestBody and ResponseBody share the TCP detail screen; only HttpCommunication opens
        // the HTTP one.
        when (type) {
            is CommunicationType.HttpCommunication -> router.openHttpLogDetails(uid)
            is CommunicationType.RequestBody, is CommunicationType.ResponseBody -> router.openTcpLogDetails(uid)
        }
    }

    fun onShowAllLogsClicked() {
        view.showLogs(toUiLogs(debugLogsRepository.getLogs()))

        // Cancelling first stops the old subscription from adding items to the new list.
        logsJob?.cancel()
        logsJob = scope?.launch {
            debugLogsRepository.observeLogs()
                .collect { view.addLog(EtherViewModel.toLogItem(it)) }
        }
    }

    fun onShowHttpLogsClicked() {
        val logs = debugLogsRepository
            .getLogs()
            .filter { it.communicationType is CommunicationType.HttpCommunication }

        view.showLogs(toUiLogs(logs))

        logsJob?.cancel()
        logsJob = scope?.launch {
            debugLogsRepository.observeLogs()
                .filter { it.communicationType is CommunicationType.HttpCommunication }
                .collect { view.addLog(EtherViewModel.toLogItem(it)) }
        }
    }

    fun onShowTcpLogsClicked() {
        val logs = debugLogsRepository
            .getLogs()
            .filter { it.communicationType is CommunicationType.RequestBody || it.communicationType is CommunicationType.ResponseBody }

        view.showLogs(toUiLogs(logs))

        logsJob?.cancel()
        logsJob = scope?.launch {
            debugLogsRepository.observeLogs()
                .filter { it.communicationType is CommunicationType.RequestBody || it.communicationType is CommunicationType.ResponseBody }
                .collect { view.addLog(EtherViewModel.toLogItem(it)) }
        }
    }

    override fun onTakeView(view: DebugLogsView) {
        super.onTakeView(view)
        view.showLogs(toUiLogs(debugLogsRepository.getLogs()))

        // The snapshot goes out before collection starts, so the view gets the full list first and
        // then single additions.
        logsJob = scope?.launch {
            debugLogsRepository.observeLogs()
                .collect { view.addLog(EtherViewModel.toLogItem(it)) }
        }
    }
}
