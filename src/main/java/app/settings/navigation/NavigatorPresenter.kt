/*
 * Presenter that loads the available navigators with their install status and handles the user's
 * choice. On attach it runs loadNavigators, which fetches the list, checks each item's package
 * with DeviceInfoProvider and shows the list along with the currently resolved navigator. In
 * setNavigator, picking the current navigator closes the view, picking one that is not installed
 * opens its installation link, and any other pick is saved before the view is told.
 * NavigatorMapper converts between the settings value and Navigator in both directions.
 */
package app.settings.navigation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.navigation.NavigatorMapper
import mvp.Disposable
import navigation.NavigationAdapter
import app.platform.DeviceInfoProvider
import app.network.base.ScopedPresenter
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator
import navigator.usecase.GetNavigatorsUseCase

class NavigatorPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val getNavigatorsUseCase: GetNavigatorsUseCase,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val setNavigatorUseCase: OpenSettingsUseCase,
    private val appDataProvider: DeviceInfoProvider,
) : ScopedPresenter<NavigatorView, Disposable>(mainDispatcher) {

    private val navigatorCache = NavigatorMapper()

    override fun onViewAttached(view: NavigatorView) {
        super.onViewAttached(view)

        loadNavigators()
    }

    fun setNavigator(navigator: Navigator) {
        // If scope is null, nothing is launched and the click is ignored.
        scope?.launch {
            // The current navigator is resolved again on every click, so the comparison uses the
            // stored setting, not the list shown earlier.
            val selected = getNavigatorUseCase.resolveNavigator()
            val selectedNavigator = navigatorCache.toNavigator(selected)

            if (navigator == selectedNavigator) {
                view.close()
            } else {
                // An uninstalled choice is never saved; the user is sent to its installation link,
                // and onNavigatorChanged is not called.
                if (!appDataProvider.isPackageInstalled(navigator.packageName)) {
                    view.openUrl(navigator.installationLink)
                } else {
                    setNavigatorUseCase.navigate(navigatorCache.toNavigationApp(navigator))
                    view.onNavigatorChanged()
                }
            }
        }
    }

    private fun loadNavigators() {
        scope?.launch {
            val navigators = getNavigatorsUseCase.execute()

            // Install status is checked for each item at load time, so a list already on screen
            // does not change when an app is installed later.
            val items = navigators.map {
                NavigationAdapter.NavigationItem(
                    it,
                    appDataProvider.isPackageInstalled(it.packageName),
                )
            }

            // The current navigator is resolved after the items are built, in the same coroutine,
            // and is passed with them in one call.
            view.showNavigators(
                items,
                navigatorCache.toNavigator(getNavigatorUseCase.resolveNavigator()),
            )
        }
    }
}
