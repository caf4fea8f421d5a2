/*
 * Builds the navigator list for the view and handles a picked navigator. On attach, it marks each
 * navigator from the use case as installed or not and sends the list to the view with the
 * currently resolved navigator. A selection is compared with a freshly resolved current navigator
 * and ends in one of three view calls. All work runs in the presenter's coroutine scope; when that
 * scope is null, the call does nothing.
 */
package courier.navigation

import app.navigation.NavigatorMapper
import app.network.base.ScopedPresenter
import app.platform.DeviceInfoProvider
import courier.navigator.GetCourierNavigatorsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mvp.Disposable
import navigation.NavigationAdapter
import settings.GetSettingsNavigatorUseCase
import settings.OpenSettingsUseCase
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

internal class CourierNavigatorPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val getNavigatorsUseCase: GetCourierNavigatorsUseCase,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val setNavigatorUseCase: OpenSettingsUseCase,
    private val appDataProvider: DeviceInfoProvider
) : ScopedPresenter<NavigatorView, Disposable>(mainDispatcher) {

    override fun onViewAttached(view: NavigatorView) {
        super.onViewAttached(view)
        loadNavigators()
    }

    fun selectNavigator(navigator: Navigator) {
        scope?.launch {
            // The current setting is resolved again on each tap rather than reused from the load,
            // so the comparison uses the stored value.
            val currentNavigator = navigatorMapper.toNavigator(getNavigatorUseCase.resolveNavigator())

            // If the pick is already current, the sheet only closes. If the app is missing, the
            // install link opens and the sheet stays. Otherwise the choice is saved and the view
            // is notified, and this path does not close the sheet.
            if (navigator == currentNavigator) {
                view.close()
            } else if (!appDataProvider.isPackageInstalled(navigator.packageName)) {
                view.openInstallLink(navigator.installationLink)
            } else {
                setNavigatorUseCase.navigate(navigatorMapper.toNavigationApp(navigator))
                view.notifyNavigatorChosen()
            }
        }
    }

    private fun loadNavigators() {
        scope?.launch {
            // The installed flag is captured only at load time, so an app installed afterwards
            // shows as installed only after the view is attached again.
            val navigators = getNavigatorsUseCase.execute()
                .map { navigator ->
                    NavigationAdapter.NavigationItem(navigator, appDataProvider.isPackageInstalled(navigator.packageName))
                }

            view.showNavigators(navigators, navigatorMapper.toNavigator(getNavigatorUseCase.resolveNavigator()))
        }
    }

    private val navigatorMapper = NavigatorMapper()
}
