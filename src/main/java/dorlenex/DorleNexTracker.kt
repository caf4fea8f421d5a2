/*
 * Logs a stored label through the tracking service; nothing is logged until setLabel supplies a
 * non-null label.
 */
package dorlenex

import app.platform.TrackingService
import base.BaseViewModel

class DorleNexTracker(
    private val section: TrackingService,
) : BaseViewModel() {

    private var label: String? = null

    fun trackEvent() {
        label?.let {
            section.logInfo(it)
        }
    }

    fun setLabel(label: String?) {
        this.label = label
    }

}
