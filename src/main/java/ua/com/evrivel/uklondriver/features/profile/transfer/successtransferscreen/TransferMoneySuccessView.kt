/*
 * Lets the presenter ask the success screen to launch the in-app review prompt.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.successtransferscreen

import ua.com.evrivel.uklondriver.features.base.mvp.BaseView

interface TransferMoneySuccessView: BaseView {

    fun showDialogRateUs()

}
