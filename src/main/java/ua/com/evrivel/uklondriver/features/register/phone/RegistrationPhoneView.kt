/*
 * Commands the registration phone presenter gives its screen: navigation, city label, submit
 * button state, dial code and three error messages.
 */
package ua.com.evrivel.uklondriver.features.register.phone

import ua.com.evrivel.uklondriver.features.base.mvp.BaseView

interface RegistrationPhoneView : BaseView {
    fun goToChooseCity()

    fun goToChooseDialCodeActivity()

    fun goToConfirmCode()

    fun setChooseCityName(cityName: String)

    fun setSubmitButtonDisabled()

    fun setSubmitButtonEnabled()

    fun showDialCode(dialCode: String)

    fun showInvalidPhoneError()

    fun showServerError()

    fun showDorleNexError()
}
