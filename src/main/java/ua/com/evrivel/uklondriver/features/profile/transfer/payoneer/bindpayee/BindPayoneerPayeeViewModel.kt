package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.bindpayee

import androidx.lifecycle.viewModelScope
import app.domain.CountryCode
import errors.RequiredParameterException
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

class BindPayoneerPayeeViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val bindPayoneerPayeeUseCase: PaymentSubmitter,
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val getDriverPhoneUseCase: GetDriverPhoneUseCase,
    private val countryCodeLoader: PhoneNumberFormatter,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) : MviViewModel<BindPayoneerPayeeState, BindPayoneerPayeeIntent, PayeeEvent>(BindPayoneerPayeeState()) {

    // Latin letters, then optionally hyphens, apostrophes, spaces and more letters
    private val ibanValidator = Regex("^[a-zA-Z]+[-'`\u2019\u2018 a-zA-Z]*\$")

    private lateinit var walletId: String

    override fun onEvent(event: BindPayoneerPayeeIntent) {
        when (event) {
            BindPayoneerPayeeIntent.ClearState ->
                updateState { it.copy(error = null) }

            is BindPayoneerPayeeIntent.BirthDateChanged ->
                onBirthDateChanged(event.dateInMillis)

            BindPayoneerPayeeIntent.BindAccountClicked ->
                bindAccount()

            // The error slot doubles as the date picker request and carries the current date so
            // the picker can open on it. Dismissing or choosing a date clears it.
            BindPayoneerPayeeIntent.DateOfBirthClicked -> {
                updateState {
                    val valueInMillis: Long? = currentState.dateOfBirth?.value?.dateInMillis
                    it.copy(error = BindPayoneerPayeeState.ErrorInfo.DateOfBirthError(valueInMillis))
                }
            }

            BindPayoneerPayeeIntent.ErrorDismissed ->
                updateState { it.copy(error = null) }

            BindPayoneerPayeeIntent.CloseClicked ->
                offerEffect(PayeeEvent.FinishEvent)

            BindPayoneerPayeeIntent.OpenBankSelection -> {
                val bankInfo: BankInfo? = currentState.bankField?.value?.bankInfo
                offerEffect(PayeeEvent.OpenBankSelectionEvent(bankInfo))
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
     * Clearing the error here also closes the date picker opened from DateOfBirthClicked.
     */
    private fun onBirthDateChanged(dateInMillis: Long?) {
        updateState {
            it.copy(dateOfBirth = it.dateOfBirth?.let { dateOfBirth ->
                dateOfBirth.copy(
                    value = dateOfBirth.value.copy(dateInMillis = dateInMillis)
                )
            }, error = null)
        }
        validateForm()
    }

    /**
     * Like the other field handlers, this does nothing until applyPayeeInfo has created the
     * fields. Before that the field is null and the update is dropped.
     */
    fun onBankSelected(bankInfo: BankInfo) {
        updateState {
            it.copy(bankField = it.bankField?.let { bankField ->
                bankField.copy(
                    value = bankField.value.copy(bankInfo = bankInfo)
                )
            }
            )
        }
        validateForm()
    }

    private fun onIbanChanged(iban: String) {
        updateState {
            it.copy(iban = it.iban?.let { ibanField ->
                ibanField.copy(
                    value = ibanField.value.copy(
                        iban = iban,
                        isValid = isIbanValid(iban)
                    )
                )
            })
        }
        validateForm()
    }

    /**
     * An empty name is marked valid, so the field shows no error while it is blank.
     */
    private fun onLastNameChanged(text: String) {
        updateState {
            it.copy(lastName = it.lastName?.let { lastName ->
                lastName.copy(
                    value = lastName.value.copy(
                        text = text,
                        isValid = text.isEmpty() || ibanValidator.matches(text)
                    )
                )
            })
        }
        validateForm()
    }

    private fun onFirstNameChanged(text: String) {
        updateState {
            it.copy(firstName = it.firstName?.let { firstName ->
                firstName.copy(
                    value = firstName.value.copy(
                        text = text,
                        isValid = text.isEmpty() || ibanValidator.matches(text)
                    )
                )
            })
        }
        validateForm()
    }

    /**
     * Validity and completeness are tracked apart. Empty names and an empty IBAN count as valid,
     * so an untouched form does not show invalid fields, yet the button stays disabled until every
     * field is filled.
     */
    private fun validateForm() {
        val isValid = state.value.lastName?.value?.isValid.isTrue() &&
            state.value.firstName?.value?.isValid.isTrue() &&
            state.value.iban?.value?.isValid.isTrue()

        val isFormComplete = state.value.lastName?.value?.text.isNotNullOrEmpty() &&
            state.value.firstName?.value?.text.isNotNullOrEmpty() &&
            state.value.dateOfBirth?.value?.dateInMillis != null &&
            state.value.bankField?.value?.bankInfo != null &&
            state.value.iban?.value?.iban.isNotNullOrEmpty()

        updateState {
            val isButtonEnabled = isValid && isFormComplete
            // Reflects validity alone, never emptiness.
            val hasInvalidFields = isValid.not()
            it.copy(isButtonEnabled = isButtonEnabled, hasInvalidFields = hasInvalidFields)
        }
    }

    /**
     * Must be called before any bind attempt, because walletId is lateinit and reading it earlier
     * throws.
     */
    fun setWalletId(walletId: String) {
        this.walletId = walletId
        loadInitialData()
    }

    private fun loadInitialData() {
        updateState { it.copy(isLoading = true) }
        viewModelScope.launch {
            val payoneerReceiver = try {
                withContext(ioDispatcher) {
                    getWithdrawPaymentMethodsUseCase.execute(walletId, false)
                }
            } catch (ignored: Throwable) {
                updateState { it.copy(isLoading = false, error = BindPayoneerPayeeState.ErrorInfo.Failure) }
                return@launch
            }
            applyPayeeInfo(payoneerReceiver)
        }
    }

    /**
     * Only a "UA" prefix is checked: such a value must be exactly 29 characters, e.g. "UA" plus 27
     * more. Empty input, input shorter than two characters and any other prefix are accepted, so
     * completeness is left to validateForm.
     */
    private fun isIbanValid(iban: String): Boolean {
        val ibanCountryCode = when {
            iban.length < 2 -> CountryCode.UNSPECIFIED
            else -> CountryCode.resolve(iban.slice(0..1))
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
     * methods carry no pashaPayM10 setting.
     */
    private fun applyPayeeInfo(withdrawPaymentMethods: WithdrawPaymentMethods) {
        updateState {
            it.copy(
                isLoading = false,
                lastName = BindPayoneerPayeeState.Field.TextField(
                    R.string.feature_profile_last_name_label,
                    EditableText(hintRes = R.string.feature_profile_paxum_enter_last_name_hint, text = "")
                ),
                firstName = BindPayoneerPayeeState.Field.TextField(
                    R.string.feature_profile_first_name_label,
                    EditableText(hintRes = R.string.feature_profile_paxum_enter_first_name_hint, text = "")
                ),
                dateOfBirth = BindPayoneerPayeeState.Field.DateField(
                    R.string.feature_profile_date_of_birth_label,
                    DateOfBirth(
                        dateInMillis = null,
                        hintRes = R.string.feature_profile_payoneer_bank_enter_birthdate_hint
                    )
                ),
                bankField = BindPayoneerPayeeState.Field.BankField(
                    R.string.feature_profile_bank_label,
                    BankFieldState(
                        hintRes = R.string.feature_profile_payoneer_bank_select_from_the_list,
                        bankInfo = null,
                        isValid = true
                    )
                ),
                iban = BindPayoneerPayeeState.Field.IbanField(
                    R.string.feature_profile_iban_label,
                    Iban(
                        isValid = true,
                        hintRes = R.string.feature_profile_iban_code_hint,
                        iban = null,
                        ibanCountryCode = withdrawPaymentMethods.pashaPayM10?.settings?.ibanCountryCode
                            ?: CountryCode.UA
                    )
                )
            )
        }
    }

    private fun bindAccount() {
        viewModelScope.launch {
            try {
                updateState { it.copy(isLoading = true) }
                withContext(ioDispatcher) {
                    val driverPhone = getDriverPhoneUseCase.execute()
                    // Strips the plus sign and spaces from the E.164 form, e.g. "+380 50 123 4567"
                    // becomes "380501234567".
                    val phone = countryCodeLoader.getE164FormattedNumber(driverPhone).removePlusAndSpaces()
                    // A missing region throws. The catch below turns that into the same Failure
                    // state as any other error.
                    val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId)
                        ?: throw RequiredParameterException("The parameter regionId has not to be null")
                    // The fallbacks (empty text, birthdate 0, an empty BankInfo) apply only when a
                    // field is unset. The button is enabled only once all of them are filled.
                    val param = BindPayoneerPayeeData(
                        regionId = regionId,
                        firstName = currentState.firstName?.value?.text.orEmpty(),
                        lastName = currentState.lastName?.value?.text.orEmpty(),
                        phone = phone,
                        birthdate = currentState.dateOfBirth?.value?.dateInMillis ?: 0,
                        bank = currentState.bankField?.value?.bankInfo ?: BankInfo(),
                        iban = currentState.iban?.value?.iban.orEmpty(),
                        walletId = walletId
                    )
                    bindPayoneerPayeeUseCase.submitPayment(param)
                }
            } catch (exception: Throwable) {
                updateState { it.copy(isLoading = false, error = BindPayoneerPayeeState.ErrorInfo.Failure) }
                return@launch
            }
            handleBindSuccess()
        }
    }

    /**
     * Keeps isLoading true while the check mark shows for one second, then resets the UI and
     * finishes with a result.
     */
    private fun handleBindSuccess() {
        viewModelScope.launch {
            updateState { it.copy(isLoading = true, checkMark = CheckMarkStyle.CHECK_MARK) }
            delay(1000)
            updateState { it.copy(isLoading = false, checkMark = CheckMarkStyle.DEFAULT) }
            offerEffect(PayeeEvent.FinishWithResultEvent)
        }
    }

    private companion object
}
