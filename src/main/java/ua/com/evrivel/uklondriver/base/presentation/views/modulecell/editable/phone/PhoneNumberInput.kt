/*
 * Contract for a phone field that reports dial-code taps and number edits and shows a NORMAL or
 * ERROR status, with the message empty by default.
 */
package ua.com.evrivel.uklondriver.base.presentation.views.modulecell.editable.phone

interface PhoneNumberInput {

    interface Listener {

        fun onDialCodeClick()

        fun onNumberChanged(number: String)
    }

    fun setStatus(status: Status2, message: String = "")

    enum class Status2 {
        NORMAL,
        ERROR
    }

}
