/*
 * Lets the presenter close the success screen; the activity implements it by finishing.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.successtransferscreen

import com.dzaitsev.rxviper.Router

interface TransferMoneySuccessRouter: Router {

    fun close()

}
