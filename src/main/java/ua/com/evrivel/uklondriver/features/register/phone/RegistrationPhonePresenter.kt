/*
 * Drives the phone step: holds the typed number, decides whether submitting is allowed, and sends
 * the confirmation-code request. onTakeView fills the city name and dial code from the repository
 * and recomputes the button state, and phoneWasChanged does the same recomputation after storing
 * the new digits. onSubmitClick writes the full number into the repository and then reads it back
 * to start the request on the presenter's scope, with the use case running on ioDispatcher. The
 * repository holds the chosen city, the country phone data and the final number. The presenter
 * itself keeps only the digits and the in-flight job.
 */
package ua.com.evrivel.uklondriver.features.register.phone

import com.dzaitsev.rxviper.Router
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.core.phonenumber.PhoneUtils
import ua.com.evrivel.uklondriver.domain.exceptions.InvalidPhoneException
import ua.com.evrivel.uklondriver.domain.exceptions.DorleNexException
import ua.com.evrivel.uklondriver.features.base.mvp.DriverPresenter
import ua.com.evrivel.uklondriver.repositories.registration.IRegistrationRepository
import ua.com.evrivel.uklondriver.usecase.sendcode.ISendCodeUseCase
import ua.com.evrivel.uklondriver.utils.clearEmptySpaces

@Suppress("AssignedValueIsNeverRead")
class RegistrationPhonePresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    val sendCodeUseCase: ISendCodeUseCase,
    private val registrationRepository: IRegistrationRepository
) : DriverPresenter<RegistrationPhoneView, Router>(mainDispatcher) {
    /**
     * Digits without dial code, passed through clearEmptySpaces; empty until the first edit.
     */
    private var phoneWithoutDial: String = ""
    /**
     * The pending send-code coroutine, cancelled before each new send.
     */
    private var sendCodeJob: Job? = null

    fun clearTemporaryData() {
        registrationRepository.clearData()
    }

    fun loadCities() {
    }

    fun onChooseCity() {
        view.goToChooseCity()
    }

    fun onSubmitClick() {
        // Saving must come first because sendCodeRequest reads registrationPhone back from the
        // repository. If no country phone is stored, the save is skipped, and any previously
        // stored number is what gets sent.
        savePhoneToRepository()
        sendCodeRequest()
    }

    fun phoneWasChanged(currentPhoneWithoutDial: String) {
        phoneWithoutDial = clearEmptySpaces(currentPhoneWithoutDial)
        updateSubmitButtonState()
    }

    override fun onTakeView(view: RegistrationPhoneView) {
        super.onTakeView(view)

        showCityName()
        showDialCode()
        updateSubmitButtonState()
    }

    private fun isPhoneValid(dialCode: String?, phone: String): Boolean {
        // A missing dial code makes the number invalid without calling PhoneUtils. Otherwise the
        // two parts are joined; for example "+1" and "5550100" are checked as "+15550100".
        dialCode ?: return false
        return PhoneUtils.isValid(dialCode + phone)
    }

    private fun savePhoneToRepository() {
        val countryPhone = registrationRepository.getRegistrationCountryPhone() ?: return
        registrationRepository.registrationPhone = countryPhone.dialCode + phoneWithoutDial
    }

    private fun sendCodeRequest() {
        sendCodeJob?.cancel()
        val phone = registrationRepository.registrationPhone ?: return
        // If getScope() returns null, nothing is launched and sendCodeJob becomes null.
        sendCodeJob = getScope()
            ?.launch {
                view.showProgress()
                val result =
                    runCatching {
                        // runCatching also captures cancellation, which the handler below
                        // rethrows.
                        withContext(ioDispatcher) {
                            sendCodeUseCase.sendCodeRegistration(phone)
                        }
                    }
                if (result.isSuccess) {
                    view.goToConfirmCode()
                }
                result.exceptionOrNull()
                    ?.let {
                        // CancellationException is rethrown so a cancelled send ends as a
                        // cancellation and not as an error. Other failures each map to one error
                        // message.
                        when (it) {
                            is CancellationException -> throw it
                            is InvalidPhoneException -> view.showInvalidPhoneError()
                            is DorleNexException -> view.showDorleNexError()
                            else -> view.showServerError()
                        }
                    }
            }
            ?.apply {
                // Runs on success, failure and cancellation alike, so progress is always hidden
                // once the job ends.
                invokeOnCompletion {
                    view.hideProgress()
                }
            }
    }

    private fun showCityName() {
        registrationRepository.getRegistrationCity()
            ?.let { city ->
                view.setChooseCityName(city.cityName)
            }
    }

    private fun showDialCode() {
        registrationRepository.getRegistrationCountryPhone()
            .let {
                // The dial code is shown only when it is non-null and the ISO code is non-empty.
                if (it?.dialCode != null && !it.iso.isNullOrEmpty()) {
                    view.showDialCode(it.dialCode!!)
                }
            }
    }

    private fun updateSubmitButtonState() {
        // Checks run in order, and the first missing city, missing country phone or invalid number
        // disables submit.
        if (registrationRepository.getRegistrationCity() == null) {
            view.setSubmitButtonDisabled()
            return
        }

        val countryPhone = registrationRepository.getRegistrationCountryPhone()
        if (countryPhone == null) {
            view.setSubmitButtonDisabled()
            return
        }

        if (!isPhoneValid(countryPhone.dialCode, phoneWithoutDial)) {
            view.setSubmitButtonDisabled()
            return
        }

        view.setSubmitButtonEnabled()
    }
}
