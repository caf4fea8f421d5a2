/*
 * Backs a settings screen by exposing language, theme, navigator app, status-change reminder,
 * quick access and passkey state as flows, and by sending one-off SettingsEvent values for the
 * screen to act on. init starts a separate coroutine for each piece of state, so values arrive
 * independently and in no fixed order. Screen callbacks save a change, re-emit the affected flow
 * and log analytics. Most callbacks do nothing while demo mode is on; setInitialData sets that
 * mode, which instead drives onboardingDialog and onboardingState.
 */
package ua.com.evrivel.uklondriver.features.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import app.auth.passkey.ClearLocalStorageUseCase
import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import app.domain.Locale2
import app.domain.OnboardingType
import app.navigation.NavigatorMapper
import app.order.usecase.ClearDemoOrdersUseCase
import app.order.usecase.DriverFeatureCheck
import app.platform.DeviceInfoProvider
import app.platform.TrackingService
import app.settings.SettingsStore
import app.theme2.ThemeManager
import app.usecase2.SettingsLocaleProvider
import app.usecase2.UpdateLocaleUseCase
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigator.usecase.GetNavigatorsUseCase
import onboarding.CompleteOnboardingUseCase
import onboarding.demo.NavigationDestination
import passkey.PasskeyAvailability
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import app.support2.toOnOff

class SettingsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val setNavigatorUseCase: OpenSettingsUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    getLocaleUseCase: SettingsLocaleProvider,
    private val updateProfileLocaleIdUseCase: UpdateLocaleUseCase,
    private val getNavigatorsUseCase: GetNavigatorsUseCase,
    private val appDataProvider: DeviceInfoProvider,
    private val localDataProvider: SettingsStore,
    private val isOrderChangeStatusReminderEnabledUseCase: DriverFeatureCheck,
    private val clearDemoLocalDataUseCase: ClearDemoOrdersUseCase,
    private val setOnboardingCompletedUseCase: CompleteOnboardingUseCase,
    private val isPasskeysEnabledUseCase: PasskeyAvailability,
    private val shouldShowPasskeySettingsOnboardingUseCase: ShouldShowPasskeySettingsOnboardingUseCase,
    private val setPasskeySettingsOnboardingShownUseCase: ClearLocalStorageUseCase,
) : BaseViewModel() {

    /**
     * No replay or buffer: with no collector an emitted event is dropped, and with collectors emit
     * suspends until each has received it.
     */
    val events = MutableSharedFlow<SettingsEvent>()

    val loading = MutableStateFlow(false)

    /**
     * Computed once on first access, ordered by ascending priority.
     */
    val locales: List<Locale2> by lazy {
        Locale2
            .entries
            .sortedBy { it.priority }
    }

    /**
     * Read once at construction; onLanguageChanged compares the chosen code against it to skip a
     * no-op change.
     */
    val locale = MutableStateFlow(getLocaleUseCase.getLocale())

    /**
     * Replay 1 with DROP_OLDEST lets a late collector get the latest theme code and keeps emit
     * from ever suspending.
     */
    val theme = MutableSharedFlow<Int>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * onChangeStatusReminderClicked always emits true as the first value, while init takes it from
     * the feature check.
     */
    val quickAccess = MutableSharedFlow<Pair<Boolean, Boolean>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val drawOverlays: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val quickAccessInput: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * combine emits only once both drawOverlays and quickAccessInput have a value; until then, and
     * while nobody collects, the value is false. For example, a granted overlay permission with a
     * stored false still gives false. Both sources replay their last value, so a restart after
     * WhileSubscribed stops upstream resumes from the latest inputs.
     */
    val quickAccessEnabled: StateFlow<Boolean> = drawOverlays.combine(quickAccessInput) { drawOverlays, quickAccess ->
        drawOverlays && quickAccess
    }.stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)

    val appVersion: MutableStateFlow<String> = MutableStateFlow("3.117.0.655471")

    val appInstanceId: MutableStateFlow<String> = MutableStateFlow(appDataProvider.getPlatformName())

    val appLabel: MutableStateFlow<String> = MutableStateFlow(appDataProvider.getRegion())

    /**
     * No replay: a theme choice emitted while the screen isn't collecting is lost.
     */
    val themeChoice = MutableSharedFlow<Int>()

    /**
     * Stays null until fetchNavigators runs; the pair holds the selected navigator and the list
     * shown for choosing.
     */
    val navigators = MutableStateFlow<Pair<Navigator, List<NavigationItem>>?>(null)

    val passkeysEnabled = MutableStateFlow(false)

    val showPasskeysOnboarding = MutableStateFlow(false)

    val onboardingDialog = MutableStateFlow<NavigationDestination?>(null)

    val onboardingState = MutableStateFlow<SettingsFragment.OnboardingState?>(null)

    /**
     * Stays false until setInitialData is called, so early callbacks behave as in normal mode.
     */
    private var isDemoMode = false

    /**
     * Starts at NONE, which navigatorTitleRes maps to the no-app title until init resolves the
     * saved navigator.
     */
    private val selectedNavigatorFlow = MutableStateFlow(Navigator.NONE)

    val navigatorTitleRes = selectedNavigatorFlow
        .map(::getNavigatorTitleRes)

    val selectedNavigator: Flow<Navigator> = selectedNavigatorFlow

    private val wazeIntegrationFlow = MutableStateFlow(value = true)
    private val wazeAutomaticReturnFlow = MutableStateFlow(value = true)

    val wazeState = flowOf(null)

    init {
        viewModelScope.launch { quickAccessInput.emit(localDataProvider.isUpdateRequired()) }

        viewModelScope.launch { theme.emit(localDataProvider.getVersionCode()) }

        viewModelScope.launch {
            // Converts the use case's navigator value into this screen's Navigator enum.
            val navigator = NavigatorMapper().toNavigator(getNavigatorUseCase.resolveNavigator())
            selectedNavigatorFlow.emit(navigator)
        }

        viewModelScope.launch {
            val isReminderEnabled = localDataProvider.isStatusChangeReminderEnabled()
            // The pair is (reminder feature enabled, driver's saved reminder switch).
            quickAccess.emit(
                isOrderChangeStatusReminderEnabledUseCase.isFeatureEnabled().to(isReminderEnabled),
            )
        }

        viewModelScope.launch {
            wazeIntegrationFlow.emit(localDataProvider.isSurveyCompleted())
            wazeAutomaticReturnFlow.emit(localDataProvider.isSurveyCompleted() && localDataProvider.isSessionActive())
        }

        viewModelScope.launch {
            passkeysEnabled.emit(isPasskeysEnabledUseCase.isAvailable())
        }

        viewModelScope.launch {
            showPasskeysOnboarding.emit(shouldShowPasskeySettingsOnboardingUseCase.execute())
        }
    }

    fun setInitialData(isDemoMode: Boolean) {
        this.isDemoMode = isDemoMode
        if (isDemoMode) {
            // In demo mode the navigator onboarding step is shown right away.
            viewModelScope.launch { onboardingDialog.emit(value = NavigationDestination.SettingsNavigator) }
        }
    }

    fun onLanguageClicked() {
        if (!isDemoMode) viewModelScope.launch { trackLanguage(locale.value.code) }
    }

    fun onNavigatorListOpened() {
        if (!isDemoMode) fetchNavigators()
    }

    fun onBottomSheetClosed() {
        // Closing the sheet in demo mode brings the navigator onboarding step back, so the demo
        // can't end by just dismissing the list.
        if (isDemoMode) viewModelScope.launch { onboardingDialog.emit(value = NavigationDestination.SettingsNavigator) }
    }

    fun onOrderChangeStatusReminderInfoClicked() {
        if (!isDemoMode) viewModelScope.launch { events.emit(SettingsEvent.NavigateToStatusReminderInfo) }
    }

    /**
     * Not gated by isDemoMode; it loads the list and hides the dialog, but onboarding finishes
     * only when a navigator is actually chosen in onNavigatorChanged.
     */
    fun onDemoSelectClicked() {
        evrivelAnalyticsSection.trackEventWithParams("demo_mode_navi_step_action", mapOf("action" to "select"))
        fetchNavigators()
        hideDemoOnboarding()
    }

    fun onDemoSkipClicked() {
        evrivelAnalyticsSection.trackEventWithParams("demo_mode_navi_step_action", mapOf("action" to "skip"))
        finishDemoOnboarding()
    }

    fun onChangeStatusReminderClicked(isEnabled: Boolean) {
        if (!isDemoMode) {
            // Analytics is sent before the save, so it is logged even if the coroutine fails
            // later.
            evrivelAnalyticsSection.trackEventWithParams("status_change_settings_switch", mapOf("status_change_notification" to isEnabled.toOnOff()))
            viewModelScope.launch {
                localDataProvider.setQuickOrderEnabled(isEnabled)
                // The second value now carries the switch state just saved, which init reads on
                // the next opening.
                quickAccess.emit(true to isEnabled)
            }
        }
    }

    fun onQuickAccessClicked(isEnabled: Boolean) {
        if (!isDemoMode) viewModelScope.launch {
            localDataProvider.setOfflineMode(isEnabled)
            // Feeding quickAccessInput makes quickAccessEnabled recompute against the current
            // overlay permission.
            quickAccessInput.emit(isEnabled)
        }
    }

    fun onThemeClicked() {
        if (!isDemoMode) {
            viewModelScope.launch {
                // Sends the stored code so the screen can preselect the current option.
                themeChoice.emit(
                    localDataProvider.getVersionCode(),
                )
            }
        }
    }

    /**
     * Not gated by demo mode: analytics runs at once, then the code is saved, replayed through
     * theme, and applied app-wide through AppCompatDelegate.
     */
    fun onThemeChanged(themeCode: Int) {
        trackColorTheme(themeCode)
        viewModelScope.launch {
            localDataProvider.setThemeCode(themeCode)
            theme.emit(themeCode)

            // Theme codes: 0 dark, 1 light, 2 follow the system; anything else falls back to dark
            when (themeCode) {
                0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    /**
     * Example: current code "uk", selected "en" starts the update; selecting "uk" again returns
     * here with no loading state and no event.
     */
    fun onLanguageChanged(selectedLocaleCode: String) {
        val locale = locale.value
        if (selectedLocaleCode == locale.code) return
        viewModelScope
            .launch {
                loading.value = true
                // runCatching swallows a failure from either call; if updateLocale throws, the
                // demo data is not cleared.
                runCatching {
                    withContext(context = ioDispatcher) {
                        updateProfileLocaleIdUseCase.updateLocale(selectedLocaleCode)
                        clearDemoLocalDataUseCase.execute()
                    }
                }
            }
            .invokeOnCompletion {
                loading.value = false
                applyLocale(selectedLocaleCode)
            }
    }

    fun onNavigatorChanged(navigator: Navigator) {
        viewModelScope.launch {
            // The install check comes first, so tapping a navigator that isn't installed always
            // yields the install-link event, even when it is the current one.
            when {
                !appDataProvider.isPackageInstalled(navigator.packageName) ->
                    events.emit(SettingsEvent.NavigateToInstallNavigator(navigator.installationLink))

                // Saves the choice, updates the selection, re-emits the list with the new
                // selection (an empty list if it was never fetched), then ends demo onboarding if
                // active; choosing the current navigator does nothing.
                navigator != selectedNavigatorFlow.value -> {
                    setNavigatorUseCase.navigate(NavigatorMapper().toNavigationApp(navigator))
                    selectedNavigatorFlow.value = navigator
                    val navigatorsList = navigators.value?.second.orEmpty()
                    this@SettingsViewModel.navigators.emit(Pair(navigator, navigatorsList))
                    if (isDemoMode) finishDemoOnboarding()
                }

                else -> Unit
            }
        }
    }

    private fun trackColorTheme(themeCode: Int) {
        val themeNameCode = ThemeManager.themeCodeName(themeCode)
        evrivelAnalyticsSection.trackEventWithParams("color_theme_check", mapOf("theme" to themeNameCode))
    }

    /**
     * NONE or an uninstalled package gives the no-app title; the check is made only when
     * selectedNavigatorFlow emits.
     */
    private fun getNavigatorTitleRes(navigator: Navigator) = when {
        !appDataProvider.isPackageInstalled(navigator.packageName) || navigator == Navigator.NONE -> R.string.NaviNoApp

        else -> navigator.titleRes
    }

    private fun trackLanguage(localeCode: String) {
        // Codes outside these four are reported with an empty language name.
        val language = when (localeCode) {
            Locale2.LOCALE_UK.code -> "ukrainian"
            Locale2.LOCALE_RU.code -> "russian"
            Locale2.LOCALE_EN.code -> "english"
            Locale2.LOCALE_UZ.code -> "uzbek"
            else -> ""
        }
        evrivelAnalyticsSection.trackEventWithParams("system_settings_screen", mapOf("language" to language))
    }

    /**
     * The DEMO onboarding is marked completed before the dialog is cleared and the finished state
     * is emitted.
     */
    private fun finishDemoOnboarding() {
        evrivelAnalyticsSection.logInfo("demo_mode_success_popup_open")
        setOnboardingCompletedUseCase.execute(onboardingType = OnboardingType.DEMO)
        viewModelScope.launch {
            onboardingDialog.emit(value = null)
            onboardingState.emit(value = SettingsFragment.OnboardingState.DemoOnboardingFinished)
        }
    }

    private fun applyLocale(locale: String) {
        viewModelScope.launch { events.emit(SettingsEvent.ApplyLocale(locale)) }
    }

    private fun hideDemoOnboarding() {
        viewModelScope.launch { onboardingDialog.emit(value = null) }
    }

    /**
     * The screen reports the overlay permission here; quickAccessEnabled stays false until this
     * has been called at least once.
     */
    fun updateDrawOverlays(isGranted: Boolean) {
        viewModelScope.launch { drawOverlays.emit(value = isGranted) }
    }

    fun fetchNavigators() {
        viewModelScope.launch {
            // Installed navigators go first
            val navigatorsItem = getNavigatorsUseCase.execute().map {
                NavigationItem(
                    navigator = it,
                    isInstalled = appDataProvider.isPackageInstalled(it.packageName),
                )
            }.sortedBy { !it.isInstalled }
            // Pairs the list with the selection current at the moment of emission.
            navigators.emit(Pair(selectedNavigatorFlow.value, navigatorsItem))
        }
    }

    fun trackSettingsOrderInEther() {
        evrivelAnalyticsSection.logInfo("settings_order_in_ether")
    }

    /**
     * Not gated by demo mode; the onboarding is marked as shown and its prompt hidden before
     * navigation, so returning to the screen doesn't show it again.
     */
    fun onPasskeysClicked() {
        viewModelScope.launch {
            setPasskeySettingsOnboardingShownUseCase.execute()
            showPasskeysOnboarding.emit(false)
            events.emit(SettingsEvent.NavigateToPasskeys)
        }
    }

    /**
     * One row of the navigator list; isInstalled is captured when the list is built and is not
     * refreshed afterwards.
     */
    data class NavigationItem(
        val navigator: Navigator,
        val isInstalled: Boolean,
    )

    /**
     * One-off screen actions sent through events, which has no replay, so each one is delivered
     * only to collectors active at the time.
     */
    sealed class SettingsEvent {

        data class ApplyLocale(val locale: String) : SettingsEvent()

        data class NavigateToInstallNavigator(val url: String) : SettingsEvent()

        data object NavigateToStatusReminderInfo : SettingsEvent()

        data object NavigateToPasskeys : SettingsEvent()
    }

    data class WazeState(
        val wazeIntegration: WazeIntegration,
        val wazeAutomaticReturn: Boolean?,
    ) {
        class WazeIntegration
    }
}
