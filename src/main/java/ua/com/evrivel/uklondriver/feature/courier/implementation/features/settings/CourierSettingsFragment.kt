/*
 * Shows the courier settings screen as Compose content inside a fragment and connects it to
 * CourierSettingsViewModel. The view model's flows are collected as Compose state and merged into
 * one CourierSettingsUiState, and user actions go back through SettingsCallbacks, mostly straight
 * to view model methods. A single modal bottom sheet is shared by all pickers: a remembered
 * SheetType chooses its content, and showing or hiding it runs in a composition-scoped coroutine.
 * Loading and one-shot events are collected only while the view is started, and overlay permission
 * for quick access is requested through an activity result launcher and checked again on every
 * resume.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import base.compose.BaseComposeDelegate
import designsystem.ComposeTheme
import kotlinx.coroutines.launch
import app.domain.Locale2
import app.locale.LocaleManager
import locale.getStringSafe
import driver.navigation.LoginType
import org.kodein.di.instance
import res.R
import ui.settings.sheets.SettingsCallbacks
import ui.settings.sheets.SheetType
import strings.stringResource
import app.theme5.Theme
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.settings.CourierSettingsViewModel.CourierSettingsEvent

class CourierSettingsFragment : BaseComposeDelegate() {

    /**
     * Resolved lazily from the Kodein container through instance().
     */
    private val viewModel: CourierSettingsViewModel by instance()

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. The callback ignores the result code
     * and reads the permission again in onOverlayPermissionResult.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onOverlayPermissionResult(result)
    }

    /**
     * Holds the bottom sheet state and the selected sheet type, then builds the screen from
     * createUiObject and createCallbacks.
     */
    @Composable
    private fun CourierSettingsContent() {
        val scope = rememberCoroutineScope()
        // With skipHalfExpanded set, the sheet is either hidden or fully expanded.
        val state: ModalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // Survives recomposition but not a configuration change, so the chosen sheet type resets
        // when the composition is recreated.
        var sheetType: SheetType? by remember { mutableStateOf(null) }

        // hide() suspends until the animation ends, so afterClose runs only once the sheet is
        // fully hidden.
        val closeBottomSheet: (afterClose: () -> Unit) -> Unit = { afterClose ->
            scope.launch {
                state.hide()
                afterClose()
            }
        }
        // The type is set before show() starts so the sheet is composed with the correct content
        // when it slides in.
        val openBottomSheet: (SheetType) -> Unit = { type ->
            sheetType = type
            scope.launch {
                state.show()
            }
        }

        val uiObject = createUiObject(sheetType, state)
        CourierSettingsScreen(
            uiObject = uiObject,
            callbacks = createCallbacks(closeBottomSheet, openBottomSheet)
        )
    }

    /**
     * Below API 23 overlays need no runtime grant, so this reports true.
     */
    private fun canDrawOverlays(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(requireContext())
        } else {
            true
        }
    }

    /**
     * Back finishes the whole activity, not just this fragment; the sound entry navigates to the
     * action_contact_us destination.
     */
    @Composable
    private fun createCallbacks(
        closeBottomSheet: (afterClose: () -> Unit) -> Unit,
        openBottomSheet: (SheetType) -> Unit
    ): SettingsCallbacks {
        return SettingsCallbacks(
            onBack = { requireActivity().finish() },
            onThemeClicked = viewModel::onThemeClicked,
            onSoundsClicked = { findNavController().navigate(R.id.action_contact_us) },
            onNavigatorClicked = viewModel::onNavigatorClicked,
            onQuickAccessClicked = ::onQuickAccessClicked,
            onLanguageChanged = viewModel::onLanguageChanged,
            onThemeChanged = viewModel::onThemeChanged,
            onNavigatorChanged = viewModel::onNavigatorChanged,
            closeBottomSheet = closeBottomSheet,
            openBottomSheet = openBottomSheet,
            onPasskeysClicked = viewModel::onPasskeyClicked,
        )
    }

    /**
     * Every collectAsState call subscribes for as long as this composable stays in the
     * composition, so any flow emission recomposes the screen with a new state object.
     */
    @Composable
    private fun createUiObject(
        sheetType: SheetType?,
        sheetState: ModalBottomSheetState
    ): CourierSettingsUiState {
        val locale: Locale2 by viewModel.localeFlow.collectAsState()
        val selectedLanguage: String = Locale2.getDisplayName(locale)
        val theme: String = getThemeName()
        val quickAccessEnabled: Boolean by viewModel.quickAccessEnabled.collectAsState(false)
        val signInVia by viewModel.regionCode.collectAsState()
        val appVersion by viewModel.versionName.collectAsState()
        val selectedLanguageCode by viewModel.languageCode.collectAsState()
        val languageBottomSheetState: UiObject.LanguageBottomSheetState =
            UiObject.LanguageBottomSheetState(
                localeList = viewModel.locales,
                currentLocale = locale
            )
        // When the theme flow emits, for example 2, the pair becomes 2 with the list built by
        // getLanguageItems. Before the first emission it falls back to 0 with an empty list.
        val themeSheetState: Pair<Int, List<Theme>> = viewModel.themeEventsFlow.collectAsState(null)
            .value
            ?.let { Pair(it, getLanguageItems()) }
            ?: Pair(0, emptyList())
        // A null value gives Navigator.NONE with no choices, so the sheet renders empty instead of
        // failing.
        val navigatorSheetState = viewModel.navigatorsFlow
            .collectAsState().value ?: Pair(
                Navigator.NONE,
                emptyList()
            )
        val passkeySheetState: UiObject.PasskeyState =
            UiObject.PasskeyState(
                isEnabled = viewModel.passkeysEnabledFlow.collectAsState().value,
                isShowOnboarding = viewModel.showPasskeysLabelFlow.collectAsState().value
            )

        return CourierSettingsUiState(
            language = selectedLanguage,
            theme = theme,
            isQuickAccessEnabled = quickAccessEnabled,
            versionName = signInVia.orEmpty(),
            deviceName = appVersion,
            osVersion = selectedLanguageCode,
            bottomSheetType = sheetType,
            bottomSheetState = sheetState,
            languageBottomSheetState = languageBottomSheetState,
            themeBottomSheetItems = themeSheetState,
            navigatorBottomSheetItems = navigatorSheetState,
            passkeyState = passkeySheetState
        )
    }

    /**
     * Each string in the array becomes a Theme whose position equals its index, so a three-entry
     * array yields positions 0, 1 and 2 in array order. API 29 and newer read theme_modes, older
     * versions read theme_modes_legacy.
     */
    private fun getLanguageItems(): List<Theme> {
        val items: MutableList<Theme> = mutableListOf()
        val array: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resources.getStringArray(R.array.theme_modes)
            } else {
                resources.getStringArray(R.array.theme_modes_legacy)
            }

        for (index: Int in array.indices) {
            items += Theme(position = index, name = array[index])
        }

        return items
    }

    /**
     * Returns an empty string until the theme mode flow emits a value. Modes 0, 1 and 2 map to the
     * dark, light and system labels.
     */
    @Composable
    private fun getThemeName(): String {
        val mode: Int? by viewModel.themeModeFlow.collectAsState(null)
        return mode?.let {
            val id: Int = when (it) {
                0 -> R.string.theme_dark
                1 -> R.string.theme_light
                2 -> R.string.theme_system
                else -> 0
            }
            stringResource(id)
        } ?: ""
    }

    /**
     * repeatOnLifecycle stops collecting when the view falls below STARTED and starts again when
     * it comes back, so the progress indicator is only toggled while the view is visible.
     */
    private fun handleLoading() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingFlow.collect { visibleOnLoading: Boolean ->
                    if (visibleOnLoading) showProgress() else hideProgress()
                }
            }
        }
    }

    /**
     * Events are handled while the view is started. A locale change is applied app-wide, a URL
     * event is handed to dialNumber, and the passkeys event opens the login screen with
     * LoginType.ALL_PASSKEYS and no extra argument.
     */
    private fun handleNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courierSettingsEvents.collect { event: CourierSettingsEvent ->
                    when (event) {
                        is CourierSettingsEvent.LocaleChangeEvent -> LocaleManager
                            .setAppLocale(locale = event.locale)

                        is CourierSettingsEvent.OpenUrlEvent -> launcherProvider
                            .dialNumber(requireActivity(), event.url)

                        CourierSettingsEvent.NavigateToPasskeys -> launcherProvider
                            .openLoginScreen(requireActivity(), LoginType.ALL_PASSKEYS, null)
                    }
                }
            }
        }
    }

    // Theme modes: 0 is dark, 1 is light, 2 follows the system setting.
    @Composable
    private fun isDarkTheme(theme: Int): Boolean = when (theme) {
        0 -> true
        1 -> false
        2 -> isSystemInDarkTheme()
        else -> true
    }

    /**
     * Below API 23 the value is forwarded as is. On newer versions, enabling without overlay
     * permission opens the system permission screen, and the outcome arrives in
     * onOverlayPermissionResult. Disabling is always forwarded as false.
     */
    private fun onQuickAccessClicked(enabled: Boolean): Unit = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> viewModel.onQuickAccessClicked(enabled)
        enabled -> when {
            !Settings.canDrawOverlays(requireContext()) ->
                overlayPermissionLauncher.launch(
                    launcherProvider.getOverlayPermissionIntent(requireActivity())
                )

            else -> viewModel.onQuickAccessClicked(true)
        }

        else -> viewModel.onQuickAccessClicked(false)
    }

    /**
     * Whatever the user did in settings, the toggle ends up matching the current permission. A
     * denial also switches quick access off and shows a toast.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun onOverlayPermissionResult(result: ActivityResult) = when {
        Settings.canDrawOverlays(requireContext()) -> viewModel.onQuickAccessClicked(true)
        else -> {
            viewModel.onQuickAccessClicked(false)
            showToast(getStringSafe(requireContext(), R.string.overlay_permission_denied))
        }
    }

    /**
     * The Compose view is built in code, with no layout inflation. The two collectors are started
     * here and are tied to the view lifecycle, so they stop when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: ComposeView = ComposeView(requireContext())
        view.setContent {
            // The no-argument collectAsState takes its starting value from the flow's current
            // state, so the first frame already uses the stored theme, and a mode change
            // recomposes the whole screen under the new theme.
            val mode: Int by viewModel.themeModeFlow.collectAsState()
            val darkTheme: Boolean = isDarkTheme(mode)

            ComposeTheme(
                darkTheme = darkTheme
            ) {
                CourierSettingsContent()
            }
        }

        handleNavigation()
        handleLoading()

        return view
    }

    /**
     * Runs again after the user returns from the overlay settings screen, so a permission granted
     * or revoked there reaches the view model.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateDrawOverlays(canDrawOverlays())
    }
}
