/*
 * Builds a CourierDeleteAccountStatusViewModel by first resolving the dispatcher and six
 * dependencies into locals, then passing them to the constructor in a different order. The locals
 * let the lookup order (tokens A to F) differ from the parameter order. Because every lookup
 * finishes before construction starts, a lookup that throws leaves no partly built view model.
 */
package app.courier.di

import app.clear.ClearData
import app.deleteaccount2.DeleteAccountRequestUseCase
import app.deleteaccount2.GetDeleteAccountStatusUseCase
import app.startup.AppStartup
import bh.BindingProviderScope
import driver.navigation.ToggleStore
import gh.TypeKey
import gh.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.account.deleteaccount.deleteaccountstatus.CourierDeleteAccountStatusViewModel
import usecases.LoginUseCase2

object DeleteAccountStatusProvider : Function1<BindingProviderScope, CourierDeleteAccountStatusViewModel> {
    override fun invoke(scope: BindingProviderScope): CourierDeleteAccountStatusViewModel {
        val ioDispatcher = getIoDispatcher(scope)
        val deleteAccountRequestUseCase =
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(DeleteAccountStatusTokenA().type()),
                    DeleteAccountRequestUseCase::class.java
                ),
                null
            )
        val getDeleteAccountStatusUseCase =
            scope.container().get(
                TypeKey(
                    TypeReferences.typeToken(DeleteAccountStatusTokenB().type()),
                    GetDeleteAccountStatusUseCase::class.java
                ),
                null
            )
        val clearDataUseCase = scope.container().get(
            TypeKey(TypeReferences.typeToken(DeleteAccountStatusTokenC().type()), ClearData::class.java),
            null
        );
        val loginUseCase = scope.container().get(
            TypeKey(TypeReferences.typeToken(DeleteAccountStatusTokenD().type()), LoginUseCase2::class.java),
            null
        )
        val toggleable = scope.container().get(
            TypeKey(TypeReferences.typeToken(DeleteAccountStatusTokenE().type()), ToggleStore::class.java),
            null
        )
        val appStartup = scope.container().get(
            TypeKey(TypeReferences.typeToken(DeleteAccountStatusTokenF().type()), AppStartup::class.java),
            null
        )
        // Constructor order is dispatcher, status query (token B), data clearing (C), deletion
        // request (A), login (D), app startup (F), then toggle store (E). Keep it in step with the
        // view model's parameter list; the local names, not the token letters, show which value
        // goes where.
        return CourierDeleteAccountStatusViewModel(
            ioDispatcher,
            getDeleteAccountStatusUseCase,
            clearDataUseCase,
            deleteAccountRequestUseCase,
            loginUseCase,
            appStartup,
            toggleable
        )
    }
}
