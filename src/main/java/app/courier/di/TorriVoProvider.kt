package app.courier.di

import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.torrivo.TorriVoScreen
import app.courier.usecase.GetWalletBalanceUseCase

/**
 * Builds TorriVoScreen from a single lookup. Unlike the other providers here, it passes no
 * IO dispatcher, only the balance use case.
 */
object TorriVoProvider : Function1<BindingProviderScope, TorriVoScreen> {
    override fun invoke(scope: BindingProviderScope): TorriVoScreen {
        return TorriVoScreen(
            scope.container().get(
                TypeKey(TypeReferences.typeToken(TorriVoTokenA().type()), GetWalletBalanceUseCase::class.java),
                null
            )
        )
    }
}
