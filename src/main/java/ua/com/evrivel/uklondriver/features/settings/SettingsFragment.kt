/*
 * Hosts the settings screen in Compose: onCreateView sets a ComposeView whose content comes from
 * SettingsSheetContent. SettingsScreen gathers the view model's locale, theme, navigator and
 * passkey flows into a SettingsSheetState that the list and sheet content classes read. One
 * ModalBottomSheetLayout serves the language, theme and navigator sheets, chosen by a remembered
 * sheetType that is set just before the sheet is shown. onViewCreated first seeds the view model
 * with the onboarding flag, then launches its collectors, and it finishes the activity once demo
 * onboarding reports finished.
 */
package ua.com.evrivel.uklondriver.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.domain.Locale2
import base.compose.BaseComposeDelegate
import kotlinx.coroutines.launch
import org.kodein.di.instance
import theme.ComposeTheme
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

/**
 * Content of SettingsActivity: the settings list with its language, theme and navigator sheets.
 */
@OptIn(ExperimentalMaterialApi::class)
class SettingsFragment : BaseComposeDelegate() {

    /**
     * Resolved by the Kodein instance() delegate on first access rather than at construction.
     */
    internal val viewModel: SettingsViewModel by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The fragment passes itself and a FinishActivityAction to SettingsSheetContent,
            // invoked with true. The content is wrapped in ComposeTheme so that everything below
            // it reads the app theme.
            setContent { ComposeTheme { SettingsSheetContent(this@SettingsFragment, FinishActivityAction(this@SettingsFragment))(true) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The onboarding extra is set only when the demo flow opens settings.
        viewModel.setInitialData(requireActivity().intent.getBooleanExtra("EXTRA_NAVIGATOR_ONBOARDING", false))
        // Both of these collectors get Lifecycle.State.STARTED and run in the view lifecycle
        // scope, so they are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { RepeatNavigationEventsBlock(this@SettingsFragment, Lifecycle.State.STARTED, this@SettingsFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { ObserveLifecycleCoroutine(this@SettingsFragment, Lifecycle.State.STARTED, this@SettingsFragment)() }
        // This collector has no lifecycle gating, so it runs until the view is destroyed. Only
        // DemoOnboardingFinished acts, and it finishes the host activity.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onboardingState.collect { if (it == OnboardingState.DemoOnboardingFinished) requireActivity().finish() }
        }
    }

    /** Applies the language picked in the sheet. */
    fun applyLocale(locale: String) {
        // The string is read as a comma-separated list of language tags such as "uk" or "en-US".
        // AppCompat stores it as the app locale and can recreate running activities to apply it.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale))
    }

    @Composable
    fun SettingsScreen(onFinish: () -> Unit) {
        // This scope belongs to the composition and is used to launch the sheet's show and hide
        // animations, which suspend.
        val scope = rememberCoroutineScope()
        // With skipHalfExpanded, the sheet moves only between Hidden and fully Expanded.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        // The sheet type is remembered but not saved, so after a configuration change it starts as
        // null again.
        var sheetType: BottomSheetType? by remember { mutableStateOf(null) }
        val locale by viewModel.locale.collectAsState()
        // Theme and navigator title have start values, 0 and NaviNoApp, shown until their flows
        // first emit. Locale and navigators are read from their current values.
        val themeCode by viewModel.theme.collectAsState(0)
        val navigators by viewModel.navigators.collectAsState()
        val navigatorTitle by viewModel.navigatorTitleRes.collectAsState(R.string.NaviNoApp)
        // Array positions become ThemeItem positions and are matched against themeCode. For
        // example, with three names the items are 0, 1 and 2, and a themeCode of 1 selects the
        // second.
        val themeNames = resources.getStringArray(R.array.theme_modes)
        // Rebuilt on every recomposition from the latest values, and a null navigators pair gives
        // an empty list with Navigator.NONE selected. openBottomSheet sets sheetType before
        // launching the show, so the sheet already composes the chosen body when it opens.
        val state = SettingsSheetState(
            navigatorBottomSheetItems = SheetItems(navigators?.second.orEmpty(), navigators?.first ?: Navigator.NONE),
            themeBottomSheetItems = SheetItems(themeNames.mapIndexed { i, name -> ThemeItem(i, name) }, themeCode),
            closeBottomSheet = CloseBottomSheetAction(scope, sheetState),
            languageBottomSheetState = LanguageSheetState(viewModel.locales, locale),
            openBottomSheet = { type -> sheetType = type; scope.launch { ShowBottomSheetContinuation(sheetState)() } },
            navigatorNameResId = navigatorTitle,
            passkeyState = viewModel.showPasskeysOnboarding.collectAsState(),
            bottomSheetState = sheetState,
            bottomSheetType = sheetType,
        )
        // Keyed on the remembered sheetState, so this effect starts once while the screen stays in
        // composition and is cancelled when it leaves.
        LaunchedEffect(sheetState) { SheetVisibilityWatchBlock(state, this@SettingsFragment)() }
        // The sheet body and the main scaffold read the same state object, and while the sheet is
        // visible it is drawn over the scaffold with a scrim.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = { with(SheetBodyContent(state, this@SettingsFragment)) { invoke() } },
        ) {
            SettingsScaffoldContent(onFinish, this@SettingsFragment, state)()
        }
    }

    @Composable
    fun Settings(state: SettingsSheetState) {
        // This and the three sheet functions below each wrap a content class in a Column and pass
        // this fragment to it.
        Column { SettingsListContent(state, this@SettingsFragment)() }
    }

    @Composable
    fun ShowLanguagesBottomSheet(state: SettingsSheetState) {
        Column { with(LanguagesBottomSheetContent(state, this@SettingsFragment)) { invoke() } }
    }

    @Composable
    fun ShowThemeBottomSheet(state: SettingsSheetState) {
        Column { ThemeSheetContent(state, this@SettingsFragment)(this) }
    }

    @Composable
    fun ShowNavigatorBottomSheet(state: SettingsSheetState) {
        Column { LanguageSheetContent(state, this@SettingsFragment)(this) }
    }

    /**
     * Selects which sheet body to compose; sheetType stays null until a sheet is first opened.
     */
    enum class BottomSheetType { BOTTOM_SHEET_LANGUAGE, BOTTOM_SHEET_THEME, BOTTOM_SHEET_NAVIGATOR }

    /**
     * Has a single state, the one onViewCreated waits for before finishing the activity.
     */
    sealed class OnboardingState {
        data object DemoOnboardingFinished : OnboardingState()
    }

    /** Trailing parts of a sheet row: a check mark with its tint, or a value text. */
    data class NavigationComponent(
        val drawableRightRes: Int? = null,
        val drawableRightColor: Color? = null,
        val value3: String? = null,
    )

    /**
     * Pairs a list with its selection, whose type may differ from the items: navigator items with
     * a Navigator, and theme items with an Int position.
     */
    data class SheetItems<T, S>(val items: List<T>, val selected: S)

    /**
     * selected is nullable, so the language sheet can be built before any locale is known.
     */
    data class LanguageSheetState(val languages: List<Locale2>, val selected: Locale2?)

    data class ThemeItem(val position: Int, val name: String)

    /**
     * Open base class for SettingsSheetState. closeBottomSheet takes a function argument and is
     * supplied in SettingsScreen by CloseBottomSheetAction.
     */
    open class UiObject(
        val navigatorBottomSheetItems: SheetItems<SettingsViewModel.NavigationItem, Navigator>,
        val themeBottomSheetItems: SheetItems<ThemeItem, Int>,
        val closeBottomSheet: (() -> Unit) -> Unit,
    )

    /**
     * Adds the sheet's state and current type to the base data. passkeyState is a Compose State,
     * so readers recompose when the passkey onboarding flag changes.
     */
    class SettingsSheetState(
        navigatorBottomSheetItems: SheetItems<SettingsViewModel.NavigationItem, Navigator>,
        themeBottomSheetItems: SheetItems<ThemeItem, Int>,
        closeBottomSheet: (() -> Unit) -> Unit,
        val languageBottomSheetState: LanguageSheetState,
        val openBottomSheet: (BottomSheetType) -> Unit,
        val navigatorNameResId: Int,
        val passkeyState: State<Boolean>,
        val bottomSheetState: ModalBottomSheetState,
        val bottomSheetType: BottomSheetType?,
    ) : UiObject(navigatorBottomSheetItems, themeBottomSheetItems, closeBottomSheet)
}
