/*
 * Builds a new SetLocaleUseCase on each invoke from a ProfileInfoApi2 and then a NavigatorApi.
 * Each is resolved from directDI with a TypeKey made of its SetLocale Ref's super type and the raw
 * class.
 */
package app.courier.di

import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi
import profile.SetLocaleUseCase

internal object SetLocaleUseCaseBinding : Function1<BindingProviderScope, SetLocaleUseCase> {
    override fun invoke(scope: BindingProviderScope): SetLocaleUseCase = SetLocaleUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(SetLocaleProfileInfoApiRef().superType()), DriverApi.ProfileInfoApi2::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(SetLocaleNavigatorApiRef().superType()), DriverApi.NavigatorApi::class.java), null))
}
