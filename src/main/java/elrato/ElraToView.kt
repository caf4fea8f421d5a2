/*
 * Screen contract the issue presenter drives: toggles for the optional sections, error and finish
 * feedback, and navigation to each ticket form.
 */
package elrato

import androidx.annotation.StringRes
import app.network.base.NetworkErrorView

interface ElraToView : NetworkErrorView {
    fun showRoadAccidentReport()
    fun showCompensationDialog()
    fun showGenericError()
    fun showErrorMessage(@StringRes resid: Int)
    fun finishSending()
    fun openRouteComplaint(
        orderId: String,
        categoryId: String,
        reason: String,
    )

    fun openRoadAccidentForm()
    fun openCompensation(orderId: String)
}
