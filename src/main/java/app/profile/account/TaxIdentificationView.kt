/*
 * Callbacks for the tax identification flow. The view is Disposable, so it can be released when
 * the flow ends.
 */
package app.profile.account

import mvp.Disposable
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

interface TaxIdentificationView : Disposable {
    fun showTaxIdForm()
    fun showTutorialClosed()
    fun navigateBack()
    fun showInfoDialog(type: InfoPresenter.InfoType)
    fun showTaxIdError(message: String)
    fun showMessage(message: String)
    fun hideProgress13()
}
