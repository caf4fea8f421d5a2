package debuglog.details

import app.navigation.Disposable

/**
 * The presenter calls close when the uid or its log is missing.
 */
interface DebugLogDetailsRouter : Disposable {
    fun close()
}
