/*
 * Holds the whole render state of the payee-binding form as one immutable value, with `progress`
 * satisfying `HasProgress`. Each form field is described by a `FieldConfig` that pairs a label
 * string resource with a typed current value. Every field config and the dialog default to null,
 * so a default `ScreenState` has no fields, no dialog, a disabled button and no progress. Since
 * the dialog is a single nullable property, the state holds at most one dialog at a time.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import androidx.annotation.StringRes
import app.mvi.HasProgress
import app.ui2.CheckMarkStyle
import mz.BankFieldState
import mz.DateOfBirth
import mz.EditableText
import mz.Iban

data class ScreenState(
    override val progress: Boolean = false,
    val typedProgress: CheckMarkStyle = CheckMarkStyle.DEFAULT,
    val isButtonEnabled: Boolean = false,
    val isValidationError: Boolean = false,
    val lastNameFieldData: FieldConfig.EditableTextFieldConfig? = null,
    val firstNameFieldData: FieldConfig.EditableTextFieldConfig? = null,
    val birthdayFieldData: FieldConfig.DateOfBirthFieldConfig? = null,
    val bankFieldConfig: FieldConfig.BankFieldConfig? = null,
    val ibanFieldConfig: FieldConfig.IbanFieldConfig? = null,
    val dialogState: DialogState? = null,
) : HasProgress {
    /**
     * The nullable `dialogState` property holds either one of these cases or null for no dialog.
     */
    sealed interface DialogState {
        data object GeneralError : DialogState

        /**
         * Carries the picker's preselected date, nullable like the millis in
         * `DateOfBirthPickerDateChosen`, so the picker can open with no date set.
         */
        data class DatePicker(val selectedDateMillis: Long?) : DialogState
    }

    /**
     * The type parameter ties `currentValue` to each subclass, so a `DateOfBirthFieldConfig`
     * always holds a `DateOfBirth`, never an `EditableText`.
     */
    sealed interface FieldConfig<Data> {
        /**
         * The interface annotates the getter, while each subclass annotates its constructor
         * parameter, so label arguments are checked as string resources.
         */
        @get:StringRes val fieldNameStringRes: Int

        val currentValue: Data

        data class EditableTextFieldConfig(
            @param:StringRes override val fieldNameStringRes: Int,
            override val currentValue: EditableText,
        ) : FieldConfig<EditableText>

        data class DateOfBirthFieldConfig(
            @param:StringRes override val fieldNameStringRes: Int,
            override val currentValue: DateOfBirth,
        ) : FieldConfig<DateOfBirth>

        data class IbanFieldConfig(
            @param:StringRes override val fieldNameStringRes: Int,
            override val currentValue: Iban,
        ) : FieldConfig<Iban>

        data class BankFieldConfig(
            @param:StringRes override val fieldNameStringRes: Int,
            override val currentValue: BankFieldState,
        ) : FieldConfig<BankFieldState>
    }
}
