/*
 * Builds an AboutScreen for the container: the IO dispatcher from getIoDispatcher, then a
 * GetMiriDorInfoUseCase looked up by a TypeKey made from AboutTokenA's type and that class.
 */
package app.courier.di

import app.courier.contacts.GetMiriDorInfoUseCase
import bh.BindingProviderScope
import gh.TypeKey
import gh.TypeReferences
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.about.AboutScreen

object AboutProvider : Function1<BindingProviderScope, AboutScreen> {
    override fun invoke(scope: BindingProviderScope): AboutScreen {
        return AboutScreen(
            getIoDispatcher(scope),
            scope.container().get(
                TypeKey(TypeReferences.typeToken(AboutTokenA().type()), GetMiriDorInfoUseCase::class.java),
                null
            )
        )
    }
}
