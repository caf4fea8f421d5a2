/*
 * Screen operations the presenter drives: load and save errors, empty and content states, the
 * unsaved-changes confirmation and the condition list, plus inherited progress.
 */
package app.vehicle.additional

import app.network.base.ProgressView
import ua.com.evrivel.uklondriver.base.model.vehicle.FilterSimpleProduct

internal interface AdditionalOptionsView : ProgressView {
    fun showLoadError()
    fun showEmptyState()
    fun hideContent()
    fun showContent()
    fun showSaveError()
    fun showConfirmation()
    fun showConditions(rideConditions: List<FilterSimpleProduct>)
}
