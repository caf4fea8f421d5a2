package dorlenex

import app.platform.TrackingService
import base.BaseViewModel

internal class DorleNexTracker(
    private val section: TrackingService,
) : BaseViewModel() {

    private var label: String? = null

    /**
     * Logs nothing until setLabel has stored a non-null label.
     */
    fun trackEvent() {
        label?.let {
            section.logInfo(label = it)
        }
    }

    fun setLabel(label: String?) {
        this.label = label
    }

}
