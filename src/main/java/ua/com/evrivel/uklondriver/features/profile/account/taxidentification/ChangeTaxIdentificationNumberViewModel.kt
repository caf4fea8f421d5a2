package ua.com.evrivel.uklondriver.features.profile.account.taxidentification

import androidx.lifecycle.viewModelScope
import app.common.TaxIdUtils
import app.driver2.DriverApi.ProfileApi
import app.platform.TrackingService
import app.resource.emitWhenCollected
import app.resource.throttleFirst
import app.whome.ProfileInfo.TaxIdentification.TaxIdentificationNumber
import base.BaseViewModel
import errormessages.ErrorMessageMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

class ChangeTaxIdentificationNumberViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileInfoSection: ProfileApi,
    private val evrivelAnalyticsSection: TrackingService
) : BaseViewModel() {

    /**
     * This is set only through setData with a non-null source. onSaveClicked reads it, so setData
     * must run first or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var openingSourceCustomProperty: Map<String, String>
    /**
     * This field is the single source of truth. mutableState only mirrors it after publishState,
     * so every change to state must be followed by publishState or observers keep the old value.
     */
    private var state: ViewState = EMPTY_STATE
    private val mutableState = MutableStateFlow(state)
    val stateFlow: StateFlow<ViewState> = mutableState

    /**
     * With no replay or buffer, an effect emitted while nothing collects is dropped rather than
     * held for a later collector.
     */
    private val _toFinish = MutableSharedFlow<TaxIdentificationEffect>()
    val effects: SharedFlow<TaxIdentificationEffect> = _toFinish

    /**
     * This stays empty until a prefill succeeds. isTinChanged compares against it, so with no
     * prefill any valid non-empty entry enables saving.
     */
    private var initialTin = ""
    /**
    * Задаёт источник открытия, при необходимости подставляет ИНН из профиля и отправляет событие аналитики.
    * Если источник открытия не передан, экран закрывается через TaxIdentificationEffect.Finish.
    */
    fun setData(
        isPrefill: Boolean,
        openingSource: ChangeTaxIdentificationNumberActivity.Companion.OpeningSource?,
    ) {
        if (openingSource != null) {
            setOpeningSource(openingSource)
            handleTinPrefill(isPrefill)
            // This runs after setOpeningSource so the map it sends is already initialized.
            evrivelAnalyticsSection.trackEventWithParams(EVENT_ADD_IDENTIFICATION_CODE, openingSourceCustomProperty)
        } else {
            // With no source, nothing is tracked or loaded and the screen only closes.
            viewModelScope.launch {
                _toFinish.emitWhenCollected(TaxIdentificationEffect.Finish)
            }
        }
    }

    /**
    * Функция setOpeningSource устанавливает источник, из которого открылось окно редактирования ИНН. Он принимает один аргумент,
    * openingSource, который представляет собой элемент перечисления, представленный ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.
    * Функция назначает переменной-члену openingSourceCustomProperty Map<String, String> с одним ключом «source».
    * Строковые значения «add_identification_code_popup_1», «add_identification_code_profile», «add_identification_code_popup_2»,
    * " add_identification_code_push_2" и "cashless_restriction_plate" соответствуют значениям перечисления источника, указанным в
    * openingSource входном параметре.
    */
    private fun setOpeningSource(openingSource: ChangeTaxIdentificationNumberActivity.Companion.OpeningSource) {
        val source = when (openingSource) {
            ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.POPUP -> "add_identification_code_popup_1"
            ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.PROFILE -> "add_identification_code_profile"
            ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.DIALOG -> "add_identification_code_popup_2"
            ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.PUSH -> "add_identification_code_push_2"
            ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.RESTRICTION_PLATE -> "cashless_restriction_plate"
        }
        openingSourceCustomProperty = mapOf(ANALYTICS_PARAM_SOURCE to source)
    }

    /**
    * Публикует текущее состояние в mutableState.
    */
    private fun publishState() {
        mutableState.update { state }
    }

    /**
    * Проверяет введённый ИНН. Сразу сбрасывает признак ошибки isTinWrong и обновляет доступность кнопки сохранения,
    * а результат проверки записывает в isTinWrong позже, через throttleFirst.
    */
    private fun updateTinValidation() {
        // Null or empty input is never flagged as wrong. For example, "" gives false here, but
        // isTinChanged still keeps saving disabled.
        val tin = state.taxIdentificationNumber
        val isTinWrong = tin.isNullOrEmpty().not() && TaxIdUtils.isValidTin(tin).not()
        // The error flag is cleared at once while the save button already reflects the real check,
        // so an invalid entry can never be saved while its error is still hidden.
        state = state.copy(isTinWrong = false, isSaveButtonEnabled = isTinChanged(isTinWrong))
        publishState()
        throttleFirst(viewModelScope) {
            // This writes the value computed for this call, captured above, not a re-check of
            // whatever the field holds when the block runs.
            state = state.copy(isTinWrong = isTinWrong)
            publishState()
        }
    }

    /**
    * Эта частная функция проверяет, изменился ли ИНН. Он принимает один параметр (isTinWrong),
    * который имеет тип Boolean. Если isTinWrong ложно, taxIdentificationNumber не пусто и отличается от initialTin,
    * возвращается значение true. В противном случае возвращается значение false.
    */
    private fun isTinChanged(isTinWrong: Boolean) =
        isTinWrong.not() && state.taxIdentificationNumber.isNullOrEmpty().not() && state.taxIdentificationNumber != initialTin

    /**
    * Эта функция обрабатывает ошибки и обновляет состояние соответственно. Она сопоставляет ошибку с заголовком и
    * описанием с помощью ErrorMessageMapper, скрывает прогресс и показывает диалог с ошибкой.
    */
    private fun handleError(cause: Throwable) {
        val errorMapper = ErrorMessageMapper()
        val (title, description) = errorMapper.mapToDescription(cause)
        // Hiding progress here lets the user retry after closing the dialog with dismissError.
        state = state.copy(showProgress = false, dialogState = ViewState.DialogState.Error(title, description))
        publishState()
    }

    /**
    * Эта частная функция обрабатывает обновление. Она пытается обновить информацию о профиле с помощью функции getProfileInfo.
    * Если getProfileInfo вызывает исключение, оно пропускается. Затем состояние обновляется до showProgress = false и dialogState = TinUpdatedSuccessfully.
    */
    private suspend fun handleTaxIdentificationNumberUpdateSuccess() {
        // A failed refresh is ignored because the number is already saved, so the success dialog
        // still appears.
        runCatching { withContext(ioDispatcher) { profileInfoSection.getProfileInfo(true) } }
        state = state.copy(showProgress = false, dialogState = ViewState.DialogState.TinUpdatedSuccessfully)
        publishState()
    }

    /**
    * Функция onTinChanged обновляет номер налоговой идентификации в состоянии объекта. Он принимает строку tinText в качестве
    * параметра, который содержит новое значение номера налоговой идентификации. Функция копирует существующий объект состояния,
    * обновляет поле taxIdentificationNumber новым значением и вызывает функцию updateTinValidation для проверки нового значения.
    */
    fun onTinChanged(tinText: String) {
        state = state.copy(taxIdentificationNumber = tinText)
        updateTinValidation()
    }

    /**
    * Эта функция обрабатывает нажатие кнопки «Назад». Он регистрирует информационное сообщение в аналитике, а также излучает
    * событие эффектов TaxIdentificationEffect.Finish.
    */
    fun onBackPressed() {
        evrivelAnalyticsSection.logInfo(EVENT_ADD_IDENTIFICATION_CODE_BACK)
        viewModelScope.launch { _toFinish.emit(TaxIdentificationEffect.Finish) }
    }

    /**
    * Эта функция обрабатывает нажатие кнопки диалога. Она убирает текущий диалог, публикует состояние и излучает
    * событие эффектов TaxIdentificationEffect.Finish.
    */
    fun onDialogButtonClicked() {
        state = state.copy(dialogState = null)
        publishState()
        viewModelScope.launch { _toFinish.emit(TaxIdentificationEffect.Finish) }
    }

    /**
    * Функция скрывает диалоговое окно, устанавливая для dialogState значение null.
    */
    fun dismissError() {
        state = state.copy(dialogState = null)
        publishState()
    }

    /**
    * Если ИНН введён, функция отправляет событие аналитики «add_identification_code_save», затем запускает корутину,
    * которая устанавливает showProgress в значение true и пытается сохранить ИНН с помощью функции
    * updateTaxIdentificationNumber. Если попытка обновления завершится неудачей, исключение обрабатывает функция
    * handleError. Если попытка обновления завершится успешно, вызывается handleTaxIdentificationNumberUpdateSuccess.
    */
    fun onSaveClicked() {
        // While nothing has been entered or prefilled the field is null, so a click does nothing
        // and sends no analytics.
        state.taxIdentificationNumber?.let { tax ->
            evrivelAnalyticsSection.trackEventWithParams(EVENT_SAVE_IDENTIFICATION_CODE, openingSourceCustomProperty)
            viewModelScope.launch {
                state = state.copy(showProgress = true)
                publishState()
                // The number sent is the one captured at click time; edits made while the request
                // runs are not sent.
                runCatching { withContext(ioDispatcher) { profileInfoSection.updateTaxIdentificationNumber(tax) } }
                    .onSuccess { handleTaxIdentificationNumberUpdateSuccess() }
                    .onFailure(::handleError)
            }
        }
    }

    /**
    * Эта функция обрабатывает щелчок, когда пользователь хочет получить дополнительную информацию о налоговой
    * идентификации. Она регистрирует событие в аналитике и излучает эффект ShowInfo с типом TAX_IDENTIFICATION_NUMBER.
    */
    fun onTinInfoClicked() {
        evrivelAnalyticsSection.logInfo(EVENT_ADD_IDENTIFICATION_CODE_INFO)
        viewModelScope.launch {
            _toFinish.emit(TaxIdentificationEffect.ShowInfo(InfoPresenter.InfoType.TAX_IDENTIFICATION_NUMBER))
        }
    }

    /**
    * Эта функция предварительно заполняет налоговый номер идентификации. Если isPrefill, она загружает профиль
    * через runCatching и при успешном результате обновляет поле taxIdentificationNumber состояния. Ошибка загрузки
    * игнорируется.
    */
    private fun handleTinPrefill(isPrefill: Boolean) {
        if (isPrefill) {
            viewModelScope.launch {
                runCatching {
                    withContext(ioDispatcher) { profileInfoSection.getProfileInfo().taxIdentification }
                }.onSuccess { taxIdentification ->
                    val tin = (taxIdentification as? TaxIdentificationNumber)
                        ?.tin
                        .orEmpty()
                    // Предустанавливаем ИНН, только если он пришёл без *
                    initialTin = if (!tin.contains(STAR_MARK)) tin else ""
                    // This sets the field without updateTinValidation, so the save button stays as
                    // it was (disabled on first open) until the user edits.
                    state = state.copy(taxIdentificationNumber = initialTin); publishState()
                }
            }
        }
    }

    companion object {
        private const val ANALYTICS_PARAM_SOURCE = "source"
        private const val EVENT_ADD_IDENTIFICATION_CODE = "add_identification_code"
        private const val EVENT_SAVE_IDENTIFICATION_CODE = "add_identification_code_save"
        private const val EVENT_ADD_IDENTIFICATION_CODE_BACK = "add_identification_code_back"
        private const val EVENT_ADD_IDENTIFICATION_CODE_INFO = "add_identification_code_info"
        private const val STAR_MARK = "*"
        private val EMPTY_STATE = ViewState(
            taxIdentificationNumber = null,
            isTinWrong = false,
            isSaveButtonEnabled = false
        )
    }

    sealed class TaxIdentificationEffect {
        data object Finish : TaxIdentificationEffect()
        class ShowInfo(val type: InfoPresenter.InfoType) : TaxIdentificationEffect()
    }
}
