/*
 * Forwards the register status screen's login click to its attached router, which returns to
 * login; it keeps no state beyond the base presenter.
 */
package ua.com.evrivel.uklondriver.features.login.register

import kotlinx.coroutines.CoroutineDispatcher
import ua.com.evrivel.uklondriver.features.base.mvp.BaseView
import ua.com.evrivel.uklondriver.features.base.mvp.DriverPresenter

class RegisterStatusPresenter(mainDispatcher: CoroutineDispatcher) : DriverPresenter<BaseView, RegisterStatusRouter>(mainDispatcher) {

    fun onLoginClick() {
        router.goToLogin()
    }

}
