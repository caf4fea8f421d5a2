/*
 * Runs a form for binding a Payoneer payee: last name, first name, date of birth, bank and IBAN.
 * setWalletId must come first, because it stores the wallet id and loads the withdraw payment
 * methods on ioDispatcher, and only a successful load builds the field configs in state. After
 * that, each field intent rewrites one field inside ScreenState and then calls validateForm, which
 * recomputes the button and error flags from the whole state. BindClicked collects the phone,
 * region and current field values off the main thread and submits them. A failure at any point
 * shows the GeneralError dialog, and success shows a check mark and then emits FinishWithResult.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import androidx.lifecycle.viewModelScope
import app.domain.CountryCode
import app.errors.NullParameterException
import extensions.isNotNullOrEmpty
import extensions.isTrue
import mz.BankFieldState
import mz.DateOfBirth
import mz.EditableText
import mz.Iban
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mvi.MviViewModel
import app.payment4.BankInfo
import app.payment4.BindPayoneerPayeeData
import app.payment4.WithdrawPaymentMethods
import app.payment3.PaymentSubmitter
import phone2.PhoneNumberFormatter
import strings.removePlusAndSpaces
import app.ui2.CheckMarkStyle
import app.usecase2.GetDriverPhoneUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWithdrawPaymentMethodsUseCase

/**
 * State starts as ScreenState() and is changed only through updateState. One-off navigation goes
 * out through offerEffect as PayeeEvent values. ioDispatcher hosts the load and the submit, and
 * bindPayoneerPayeeUseCase receives the finished BindPayoneerPayeeData.
 */
class BindPayoneerPayeeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val bindPayoneerPayeeUseCase: PaymentSubmitter,
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) : MviViewModel<ScreenState, BindPayoneerPayeeIntent, PayeeEvent>(ScreenState()) {

    // Latin letters, then optionally hyphens, apostrophes, spaces and more letters
    private val ibanValidator = Regex("^[a-zA-Z]+[-'`\u2019\u2018 a-zA-Z]*\$")

    /**
     * Set only by setWalletId and read by loadInitialData and bindAccount. Reading it before
     * setWalletId runs throws UninitializedPropertyAccessException, because the property is
     * lateinit.
     */
    private lateinit var walletId: String

    /**
     * Each intent does one of three things: it changes dialogState directly, it emits a
     * PayeeEvent, or it goes to a field handler that ends in validateForm.
     */
    override fun onEvent(event: BindPayoneerPayeeIntent) {
        when (event) {
            BindPayoneerPayeeIntent.DateOfBirthPickerClosed ->
                updateState { it.copy(dialogState = null) }

            is BindPayoneerPayeeIntent.DateOfBirthPickerDateChosen ->
                onBirthDateChanged(event.dateInMillis)

            BindPayoneerPayeeIntent.BindClicked ->
                bindAccount()

            // The dialog slot carries the current date so the picker can open on it. Dismissing or
            // choosing a date clears it.
            BindPayoneerPayeeIntent.DateOfBirthClicked -> {
                updateState {
                    // This is null when no date has been chosen yet or the fields are not loaded,
                    // so the picker then opens with no preset date.
                    val valueInMillis: Long? = currentState.birthdayFieldData?.currentValue?.dateInMillis
                    it.copy(dialogState = ScreenState.DialogState.DatePicker(valueInMillis))
                }
            }

            BindPayoneerPayeeIntent.GeneralErrorOkClick ->
                updateState { it.copy(dialogState = null) }

            BindPayoneerPayeeIntent.BackClicked ->
                offerEffect(PayeeEvent.Finish)

            BindPayoneerPayeeIntent.SelectedBankClicked -> {
                // Before any bank is chosen this is null, and the bank screen receives null.
                val bankInfo: BankInfo? = currentState.bankFieldConfig?.currentValue?.bankInfo
                offerEffect(PayeeEvent.OpenSelectedBankScreen(bankInfo))
            }

            is BindPayoneerPayeeIntent.LastNameChanged ->
                onLastNameChanged(event.value)

            is BindPayoneerPayeeIntent.FirstNameChanged ->
                onFirstNameChanged(event.value)

            is BindPayoneerPayeeIntent.IbanChanged ->
                onIbanChanged(event.value)
        }
    }

    /**
     * Clearing the dialog here also closes the date picker opened from DateOfBirthClicked.
     */
    private fun onBirthDateChanged(dateInMillis: Long?) {
        updateState {
            it.copy(birthdayFieldData = it.birthdayFieldData?.let { dateOfBirth ->
                dateOfBirth.copy(
                    currentValue = dateOfBirth.currentValue.copy(dateInMillis = dateInMillis)
                )
            }, dialogState = null)
        }
        validateForm()
    }

    /**
     * Unlike the other field changes, this is a public method, not an intent. The bank's isValid
     * flag is left as it is. validateForm only needs bankInfo to be non-null.
     */
    fun onBankSelected(bankInfo: BankInfo) {
        updateState {
            it.copy(bankFieldConfig = it.bankFieldConfig?.let { bankField ->
                bankField.copy(
                    currentValue = bankField.currentValue.copy(bankInfo = bankInfo)
                )
            }
            )
        }
        validateForm()
    }

    /**
     * The isValid flag comes from isIbanValid. For example, "UA12" is marked invalid because a UA
     * IBAN must be 29 characters. An empty string stays valid, but it still counts as incomplete
     * in validateForm.
     */
    private fun onIbanChanged(iban: String) {
        updateState {
            it.copy(ibanFieldConfig = it.ibanFieldConfig?.let { ibanField ->
                ibanField.copy(
                    currentValue = ibanField.currentValue.copy(
                        iban = iban,
                        isValid = isIbanValid(iban)
                    )
                )
            })
        }
        validateForm()
    }

    /**
     * Empty text counts as valid, so a cleared field shows no error, yet the completeness check
     * keeps the button disabled. "O'Neil" and "Jean-Luc" match ibanValidator. "-Jean" fails
     * because the text must start with a letter, and Cyrillic text fails because only a-z and A-Z
     * are allowed.
     */
    private fun onLastNameChanged(text: String) {
        updateState {
            it.copy(lastNameFieldData = it.lastNameFieldData?.let { lastName ->
                lastName.copy(
                    currentValue = lastName.currentValue.copy(
                        text = text,
                        isValid = text.isEmpty() || ibanValidator.matches(text)
                    )
                )
            })
        }
        validateForm()
    }

    /**
     * Same rule as the last name. If the fields have not been loaded, the let on a null field
     * leaves state unchanged.
     */
    private fun onFirstNameChanged(text: String) {
        updateState {
            it.copy(firstNameFieldData = it.firstNameFieldData?.let { firstName ->
                firstName.copy(
                    currentValue = firstName.currentValue.copy(
                        text = text,
                        isValid = text.isEmpty() || ibanValidator.matches(text)
                    )
                )
            })
        }
        validateForm()
    }

    /**
     * Reads screenState.value right after the handler's updateState, so the flags reflect the new
     * text. Validity covers only the two names and the IBAN, while completeness also needs a birth
     * date and a bank. For example, valid names with IBAN "UA12" give isValidationError true and a
     * disabled button. All fields valid but no bank gives isValidationError false and still a
     * disabled button.
     */
    private fun validateForm() {
        val isValid = screenState.value.lastNameFieldData?.currentValue?.isValid.isTrue() &&
            screenState.value.firstNameFieldData?.currentValue?.isValid.isTrue() &&
            screenState.value.ibanFieldConfig?.currentValue?.isValid.isTrue()

        val isFormComplete = screenState.value.lastNameFieldData?.currentValue?.text.isNotNullOrEmpty() &&
            screenState.value.firstNameFieldData?.currentValue?.text.isNotNullOrEmpty() &&
            screenState.value.birthdayFieldData?.currentValue?.dateInMillis != null &&
            screenState.value.bankFieldConfig?.currentValue?.bankInfo != null &&
            screenState.value.ibanFieldConfig?.currentValue?.iban.isNotNullOrEmpty()

        updateState {
            val isButtonEnabled = isValid && isFormComplete
            val hasInvalidFields = isValid.not()
            it.copy(isButtonEnabled = isButtonEnabled, isValidationError = hasInvalidFields)
        }
    }

    /**
     * Every call reloads the data, and a successful reload rebuilds all fields through
     * applyPayeeInfo, so anything typed so far is lost.
     */
    fun setWalletId(walletId: String) {
        this.walletId = walletId
        loadInitialData()
    }

    private fun loadInitialData() {
        // Progress is set before the coroutine starts, so the spinner appears at once.
        updateState { it.copy(progress = true) }
        viewModelScope.launch {
            val payoneerReceiver = try {
                withContext(ioDispatcher) {
                    getWithdrawPaymentMethodsUseCase.execute(walletId, false)
                }
            } catch (ignored: Throwable) {
                updateState { it.copy(progress = false, dialogState = ScreenState.DialogState.GeneralError) }
                return@launch
            }
            applyPayeeInfo(payoneerReceiver)
        }
    }

    /**
     * The country comes from the first two characters of the string. Only UA has a rule: its
     * length must be exactly 29. Strings shorter than two characters map to UNSPECIFIED and pass,
     * so "U" is valid, and a UZ string passes at any length.
     */
    private fun isIbanValid(iban: String): Boolean {
        val ibanCountryCode = when {
            iban.length < 2 -> CountryCode.UNSPECIFIED
            else -> CountryCode.fromCountryCode(iban.slice(0..1))
        }
        when {
            iban.isNotEmpty() -> when (ibanCountryCode) {
                CountryCode.UA -> if (iban.length != 29) return false
                CountryCode.UZ, CountryCode.UNSPECIFIED -> Unit
            }

            else -> Unit
        }
        return true
    }

    /**
     * Builds every field from scratch, so each call wipes what was entered. It runs after each
     * successful load started by setWalletId. The IBAN country defaults to UA when the payment
     * methods carry no Payoneer setting.
     */
    private fun applyPayeeInfo(withdrawPaymentMethods: WithdrawPaymentMethods) {
        updateState {
            it.copy(
                progress = false,
                lastNameFieldData = ScreenState.FieldConfig.EditableTextFieldConfig(
                    R.string.feature_profile_last_name_label,
                    EditableText(hintRes = R.string.feature_profile_paxum_enter_last_name_hint, text = "")
                ),
                firstNameFieldData = ScreenState.FieldConfig.EditableTextFieldConfig(
                    R.string.feature_profile_first_name_label,
                    EditableText(hintRes = R.string.feature_profile_paxum_enter_first_name_hint, text = "")
                ),
                birthdayFieldData = ScreenState.FieldConfig.DateOfBirthFieldConfig(
                    R.string.feature_profile_date_of_birth_label,
                    DateOfBirth(
                        dateInMillis = null,
                        hintRes = R.string.feature_profile_payoneer_bank_enter_birthdate_hint
                    )
                ),
                bankFieldConfig = ScreenState.FieldConfig.BankFieldConfig(
                    R.string.feature_profile_bank_label,
                    BankFieldState(
                        hintRes = R.string.feature_profile_payoneer_bank_select_from_the_list,
                        bankInfo = null,
                        isValid = true
                    )
                ),
                ibanFieldConfig = ScreenState.FieldConfig.IbanFieldConfig(
                    R.string.feature_profile_iban_label,
                    Iban(
                        isValid = true,
                        hintRes = R.string.feature_profile_iban_code_hint,
                        iban = null,
                        ibanCountryCode = withdrawPaymentMethods.payoneer?.settings?.ibanCountryCode
                            ?: CountryCode.UA
                    )
                )
            )
        }
    }

    /**
     * This does not check isButtonEnabled itself. It submits whatever the state holds when the
     * intent arrives.
     */
    private fun bindAccount() {
        viewModelScope.launch {
            try {
                updateState { it.copy(progress = true) }
                withContext(ioDispatcher) {
                    val driverPhone = getDriverPhoneUseCase.execute()
                    // If formatting returns null, orEmpty turns it into an empty string, so phone
                    // is never null here.
                    val phone = countryCodeLoader.getE164FormattedNumber(driverPhone).orEmpty().removePlusAndSpaces()
                    // A missing region throws. The catch below turns that into the same general
                    // error dialog as any other error.
                    val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId)
                        ?: throw NullParameterException("The parameter regionId has not to be null")
                    // Missing values fall back to defaults: an empty string for text, 0 for the
                    // birth date and BankInfo() for the bank. Normally the button gating keeps
                    // these cases from being reached.
                    val param = BindPayoneerPayeeData(
                        regionId = regionId,
                        firstName = currentState.firstNameFieldData?.currentValue?.text.orEmpty(),
                        lastName = currentState.lastNameFieldData?.currentValue?.text.orEmpty(),
                        phone = phone,
                        dateOfBirthMillis = currentState.birthdayFieldData?.currentValue?.dateInMillis ?: 0,
                        bankInfo = currentState.bankFieldConfig?.currentValue?.bankInfo ?: BankInfo(),
                        iban = currentState.ibanFieldConfig?.currentValue?.iban.orEmpty(),
                        walletId = walletId
                    )
                    bindPayoneerPayeeUseCase.submitPayment(param)
                }
            } catch (exception: Throwable) {
                // Progress is cleared only on this failure path. On success it stays true and
                // handleBindSuccess takes over.
                updateState { it.copy(progress = false, dialogState = ScreenState.DialogState.GeneralError) }
                return@launch
            }
            // This is reached only after submitPayment returns normally, outside the try, so
            // success handling is not turned into the error dialog.
            handleBindSuccess()
        }
    }

    /**
     * Keeps progress true while the check mark shows for one second, then resets the UI and
     * finishes with a result.
     */
    private fun handleBindSuccess() {
        viewModelScope.launch {
            updateState { it.copy(progress = true, typedProgress = CheckMarkStyle.CHECK_MARK) }
            delay(1000)
            updateState { it.copy(progress = false, typedProgress = CheckMarkStyle.DEFAULT) }
            // The effect is emitted after the UI has been reset to DEFAULT, so the screen finishes
            // without showing the check mark or the spinner.
            offerEffect(PayeeEvent.FinishWithResult)
        }
    }

    private companion object
}
