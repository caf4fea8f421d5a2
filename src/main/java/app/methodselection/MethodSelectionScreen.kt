/*
 * Display contract for the method-selection screen that adds content, retry, loading, empty,
 * usage-limit and commission states to ProgressView. The selection error and message calls carry
 * the current info along with a string resource.
 */
package app.methodselection

import androidx.annotation.StringRes
import app.network.base.ProgressView

interface MethodSelectionScreen : ProgressView {

    fun showSuccess()

    fun showSelectionError(info: MethodSelectionInfo, @StringRes messageRes: Int)

    fun showSelectionMessage(info: MethodSelectionInfo, @StringRes messageRes: Int)

    fun close()

    fun showRetryButton()

    fun hideRetryButton()

    fun showContent()

    fun hideContent()

    fun showLoadingIndicator()

    fun hideLoadingIndicator()

    fun showEmptyState()

    fun showUsageLimit(limit: Int)

    fun showCommissionState(commissionValue: Float, isRequirementMet: Boolean, isProfitBudget: Boolean, usageLimit: Int)

}
