/*
 * Backs a courier settings screen covering language, theme, navigation app, quick access and
 * passkeys. Each user action launches a coroutine in viewModelScope that persists the choice
 * through an injected use case or SettingsStore. It then updates a StateFlow the screen renders,
 * or emits a one-off event on a SharedFlow. The init block loads the initial values in separate
 * coroutines, so their flows keep their defaults until each load finishes.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.domain.Locale2
import app.usecase2.SettingsLocaleProvider
import app.navigation.NavigatorMapper
import courier.navigator.GetCourierNavigatorsUseCase
import passkey.PasskeyAvailability
import app.auth.passkey.ClearLocalStorageUseCase
import app.auth.passkey.GetPasskeySettingsOnboardingShownUseCase
import app.platform.DeviceInfoProvider
import profile.SetLocaleUseCase
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import app.settings.SettingsStore
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

class CourierSettingsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val setNavigatorUseCase: OpenSettingsUseCase,
    getLocaleUseCase: SettingsLocaleProvider,
    private val updateProfileLocaleIdUseCase: SetLocaleUseCase,
    private val getNavigatorsUseCase: GetCourierNavigatorsUseCase,
    private val appDataProvider: DeviceInfoProvider,
    private val localDataProvider: SettingsStore,
    private val isPasskeysEnabledUseCase: PasskeyAvailability,
    private val getPasskeySettingsOnboardingShownUseCase: GetPasskeySettingsOnboardingShownUseCase,
    private val setPasskeySettingsOnboardingShownUseCase: ClearLocalStorageUseCase
) : BaseViewModel() {

    /**
     * One-off commands for the screen; they go through a SharedFlow with no replay, so an event
     * emitted while nothing collects is dropped.
     */
    sealed class CourierSettingsEvent {
        class LocaleChangeEvent(val locale: String) : CourierSettingsEvent()
        class OpenUrlEvent(val url: String) : CourierSettingsEvent()
        data object NavigateToPasskeys : CourierSettingsEvent()
    }

    /**
     * One entry in the navigator chooser, pairing a navigator with whether its package was
     * installed when the list was built.
     */
    data class NavigationItem(val navigator: Navigator, val isInstalled: Boolean)

    private val _courierSettingsEvents = MutableSharedFlow<CourierSettingsEvent>()
    val courierSettingsEvents: SharedFlow<CourierSettingsEvent> = _courierSettingsEvents

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow

    /**
     * Sorted ascending by priority and computed once on first access; an entry with a lower
     * priority is listed first.
     */
    val locales: List<Locale2> by lazy {
        Locale2.entries.sortedWith { o1, o2 -> compareValues(o1.priority, o2.priority) }
    }

    private val _localeFlow = MutableStateFlow(getLocaleUseCase.getLocale())
    val localeFlow: StateFlow<Locale2> = _localeFlow

    private val _themeMode = MutableStateFlow(0)
    val themeModeFlow: StateFlow<Int> = _themeMode.asStateFlow()

    private val _drawOverlaysFlow = MutableSharedFlow<Boolean>()
    private val _quickAccessFlow = MutableSharedFlow<Boolean>()

    /**
     * True only when both overlay permission and the stored quick-access flag are true. Combine
     * waits for each source to emit once, so this stays false until updateDrawOverlays has been
     * called and the stored flag has been read. The sources do not replay, so a value emitted
     * before collection starts is lost.
     */
    val quickAccessEnabled = combine(
        _drawOverlaysFlow,
        _quickAccessFlow
    ) { drawOverlays, quickAccess ->
        drawOverlays && quickAccess
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val regionCode = MutableStateFlow(appDataProvider.getAppVersion())
    val versionName = MutableStateFlow(appDataProvider.getPlatformName())
    val languageCode = MutableStateFlow(appDataProvider.getRegion())

    private val _themeEvents = MutableSharedFlow<Int>()
    val themeEventsFlow: SharedFlow<Int> = _themeEvents

    /**
     * Null until onNavigatorClicked runs; the pair holds the selected navigator and the list of
     * choices.
     */
    private val _navigatorsFlow = MutableStateFlow<Pair<Navigator, List<NavigationItem>>?>(null)
    val navigatorsFlow: StateFlow<Pair<Navigator, List<NavigationItem>>?> = _navigatorsFlow

    /**
     * Null until the init lookup completes, so an early onNavigatorClicked reports Navigator.NONE
     * as selected.
     */
    private val _selectedNavigatorFlow = MutableStateFlow<Navigator?>(null)

    private val _passkeysFlow = MutableStateFlow(false)
    val passkeysEnabledFlow: StateFlow<Boolean> = _passkeysFlow

    private val _passkeysVisibilityFlow = MutableStateFlow(false)
    val showPasskeysLabelFlow: StateFlow<Boolean> = _passkeysVisibilityFlow

    init {
        viewModelScope.launch {
            _quickAccessFlow.emit(localDataProvider.isUpdateRequired())
        }

        viewModelScope.launch {
            _themeMode.value = localDataProvider.getVersionCode()
        }

        viewModelScope.launch {
            _selectedNavigatorFlow.value = NavigatorMapper().toNavigator(getNavigatorUseCase.resolveNavigator())
        }
        viewModelScope.launch {
            _passkeysFlow.value = isPasskeysEnabledUseCase.isAvailable()
        }
        viewModelScope.launch {
            // The label shows only while the onboarding has not been marked as shown.
            _passkeysVisibilityFlow.value = !getPasskeySettingsOnboardingShownUseCase.execute()
        }
    }

    /**
     * Choosing the current code, e.g. "uk" while "uk" is active, does nothing.
     */
    fun onLanguageChanged(selectedLocaleCode: String) {
        if (selectedLocaleCode != _localeFlow.value.code) {
            viewModelScope.launch {
                _loadingFlow.value = true
                // runCatching swallows a failed setLocale, so the job still completes normally.
                runCatching {
                    withContext(ioDispatcher) {
                        updateProfileLocaleIdUseCase.setLocale(selectedLocaleCode)
                    }
                }
            }.also {
                // Runs on success, on failure and on cancellation alike. Loading is cleared and
                // LocaleChangeEvent is sent even if the profile update threw.
                it.invokeOnCompletion {
                    _loadingFlow.value = false
                    applyLocale(selectedLocaleCode)
                }
            }
        }
    }

    fun onNavigatorChanged(navigator: Navigator) {
        viewModelScope.launch {
            // Reselecting the current navigator is a no-op.
            if (navigator == _selectedNavigatorFlow.value) return@launch

            // If the app is missing, the screen is asked to open its installation link and the
            // selection stays unchanged.
            if (!appDataProvider.isPackageInstalled(navigator.packageName)) {
                _courierSettingsEvents.emit(CourierSettingsEvent.OpenUrlEvent(navigator.installationLink))
                return@launch
            }

            // The choice is persisted before the in-memory selection changes. The chooser keeps
            // its existing list, which is empty if it was never loaded, and only its selected
            // entry changes.
            setNavigatorUseCase.navigate(NavigatorMapper().toNavigationApp(navigator))
            _selectedNavigatorFlow.value = navigator
            _navigatorsFlow.value = Pair(navigator, navigatorsFlow.value?.second.orEmpty())
        }
    }

    private fun applyLocale(locale: String) {
        viewModelScope.launch {
            _courierSettingsEvents.emit(CourierSettingsEvent.LocaleChangeEvent(locale))
        }
    }

    fun onNavigatorClicked() {
        viewModelScope.launch {
            // Installation is checked afresh for each navigator on every click, so the list
            // reflects apps installed since the last open.
            val navigators = getNavigatorsUseCase.execute()
                .map { NavigationItem(it, appDataProvider.isPackageInstalled(it.packageName)) }
            _navigatorsFlow.value = Pair(
                _selectedNavigatorFlow.value ?: Navigator.NONE,
                navigators
            )
        }
    }

    fun onPasskeyClicked() {
        viewModelScope.launch {
            // Marks the onboarding as shown, then hides the label before asking the screen to
            // navigate.
            setPasskeySettingsOnboardingShownUseCase.execute()
            _passkeysVisibilityFlow.value = false
            _courierSettingsEvents.emit(CourierSettingsEvent.NavigateToPasskeys)
        }
    }

    fun onQuickAccessClicked(isChecked: Boolean) {
        viewModelScope.launch {
            // Persists the flag first, then feeds the combined quickAccessEnabled state.
            localDataProvider.setOfflineMode(isChecked)
            _quickAccessFlow.emit(isChecked)
        }
    }

    fun onThemeChanged(position: Int) {
        viewModelScope.launch {
            localDataProvider.setThemeCode(position)
            // Updates the stored code and the observed mode before switching the app-wide night
            // mode.
            _themeMode.value = position
            // 0 is dark, 1 is light, 2 follows the system; anything else falls back to dark
            when (position) {
                0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }
    }

    fun onThemeClicked() {
        viewModelScope.launch {
            // Reads the stored value again instead of using themeModeFlow, so the dialog opens on
            // whatever was last persisted.
            _themeEvents.emit(localDataProvider.getVersionCode())
        }
    }

    fun updateDrawOverlays(allowed: Boolean) {
        viewModelScope.launch {
            // Supplies the permission half of quickAccessEnabled; the screen must call this for
            // that state to become true.
            _drawOverlaysFlow.emit(allowed)
        }
    }
}
