/*
 * Loads one debug log by uid and shows it, pretty-printing HTTP bodies on the default dispatcher
 * first. setUid must run before onTakeView, which reads the lateinit uid; a null uid or an unknown
 * log closes the router instead. Progress is hidden on success and on failure, but a failure shows
 * no log.
 */
package debuglog.details

import app.common.prettyPrintJson
import app.debug.DebugLog
import app.logging.DebugLogsRepository
import app.network.base.ScopedPresenter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DebugLogDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val debugLogsRepository: DebugLogsRepository,
) : ScopedPresenter<DebugLogDetailsView, DebugLogDetailsRouter>(mainDispatcher) {

    /**
     * Set only by setUid; reading it before that call throws.
     */
    private lateinit var uid: String

    override fun onTakeView(view: DebugLogDetailsView) {
        super.onTakeView(view)

        val log = debugLogsRepository.findLogByUid(uid)
        if (log == null) {
            router.close()
            return
        }

        // If scope is null, nothing is launched and no progress is shown.
        scope?.launch {
            view.showProgress()
            val res = runCatching {
                withContext(defaultDispatcher) {
                    when (val type = log.communicationType) {
                        is DebugLog.CommunicationType.HttpCommunication ->
                            log.copy(communicationType = type.formatBodies())

                        else -> log
                    }
                }
            }
            res.onSuccess {
                view.hideProgress()
                view.showDebugLog(it)
            }.onFailure {
                view.hideProgress()
            }
        }
    }

    /**
     * Keeps code, headers and method, replacing only both bodies with their pretty-printed JSON.
     */
    private fun DebugLog.CommunicationType.HttpCommunication.formatBodies(): DebugLog.CommunicationType.HttpCommunication {
        return DebugLog.CommunicationType.HttpCommunication(
            code = code,
            requestHeaders = requestHeaders,
            responseHeaders = responseHeaders,
            requestMethod = requestMethod,
            requestBody = requestBody.prettyPrintJson(),
            responseBody = responseBody.prettyPrintJson(),
        )
    }

    fun setUid(uid: String?) {
        if (uid == null) {
            router.close()
        } else {
            this.uid = uid
        }
    }
}
