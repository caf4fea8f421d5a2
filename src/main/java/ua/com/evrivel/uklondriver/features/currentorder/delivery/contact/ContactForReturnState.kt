/*
 * Immutable screen state: a null dialog means none is set, NoDialog follows a successful ticket,
 * and MessageDialog carries a string resource and colour.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.contact

import androidx.annotation.StringRes
import courier.main.animation.DialogColorSchema

data class ContactForReturnState(val showProgress: Boolean = false, val dialog: Dialog? = null) {

    sealed class Dialog {
        object NoDialog : Dialog()
        class MessageDialog(@StringRes val messageRes: Int, val colorSchema: DialogColorSchema) :
            Dialog()
    }
}
