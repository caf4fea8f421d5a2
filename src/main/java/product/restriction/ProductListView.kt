/*
 * Lists the operations a product restriction screen offers on top of ProgressView: restriction
 * lists, product switch items, status and error text, and loading, empty, content and error
 * states.
 */
package product.restriction

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.network.base.ProgressView

interface ProductListView : ProgressView {

    fun showRestrictions(restrictions: List<RestrictionRuleItem>)
    fun showEditableRestrictions(editableRestrictions: List<RestrictionRuleItem>)
    fun showAccessibleRestrictions(accessibleRestrictions: List<RestrictionRuleItem>)

    fun hideProgress2()
    fun showProgress()

    /**
     * Both arguments are resource ids, not resolved text or colors.
     */
    fun showStatusText(@StringRes textResId: Int, @ColorRes colorResId: Int)

    fun showErrorMessage(@StringRes messageResId: Int)

    fun showEmptyState()
    fun hideEmptyState()
    fun showContent()
    fun showLoading()
    fun hideLoading()

    fun showProducts(products: List<ProductConditionsSwitchItem>)

    fun showDriverInFleetUnsatisfied()
    fun notifyProductConditionsUpdated()
    fun showLoadingError()
}
