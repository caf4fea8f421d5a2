/*
 * Declares every user action on the screen for binding a payee to Payoneer as one sealed set of
 * MVI events. Because the interface is sealed, a `when` over an intent can cover every case
 * without an else branch. Most actions carry no data; text changes and the picker result carry a
 * value.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import app.mvi.MviEvent

sealed interface BindPayoneerPayeeIntent : MviEvent {
    data object BackClicked : BindPayoneerPayeeIntent

    data object DateOfBirthClicked : BindPayoneerPayeeIntent

    data object GeneralErrorOkClick : BindPayoneerPayeeIntent

    /**
     * `dateInMillis` is nullable, so handling this event must also cover a picker result that
     * carries no date.
     */
    data class DateOfBirthPickerDateChosen(val dateInMillis: Long?) : BindPayoneerPayeeIntent

    data object DateOfBirthPickerClosed : BindPayoneerPayeeIntent

    /**
     * Each text-change intent carries the field value as a plain String, wrapped in no field type.
     */
    data class LastNameChanged(val value: String) : BindPayoneerPayeeIntent

    data class FirstNameChanged(val value: String) : BindPayoneerPayeeIntent

    data class IbanChanged(val value: String) : BindPayoneerPayeeIntent

    data object SelectedBankClicked : BindPayoneerPayeeIntent

    data object BindClicked : BindPayoneerPayeeIntent
}
