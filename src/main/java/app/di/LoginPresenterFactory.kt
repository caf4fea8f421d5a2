package app.di

import eh.j
import ft.LoginPresenter
import org.kodein.di.instance

/**
 * Builds the login form's presenter, a new one for each screen; every value but the two dispatchers
 * and the "DEBUG_MODE" flag is resolved by its parameter's type.
 */
class LoginPresenterFactory : (j) -> LoginPresenter {
    override fun invoke(scope: j): LoginPresenter = with(scope) {
        LoginPresenter(
            AppModule.getMainDispatcher(this), instance(), AppModule.getIoDispatcher(this),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance("DEBUG_MODE"), instance(),
        )
    }
}
