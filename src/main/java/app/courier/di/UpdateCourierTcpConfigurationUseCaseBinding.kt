/*
 * Wires UpdateCourierTcpConfigurationUseCase from a NavigationApi and a TcpConfigurationSender,
 * keyed by TcpConfigurationNavigationApiRef and TcpConfigurationSenderRef.
 */
package app.courier.di

import app.usecase2.TcpConfigurationSender
import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReferences
import app.driver2.DriverApi

internal object UpdateCourierTcpConfigurationUseCaseBinding : Function1<BindingProviderScope, UpdateCourierTcpConfigurationUseCase> {
    /**
     * The navigation API goes first and the sender second. This use case is itself the second
     * dependency that CourierLoginUseCaseBinding resolves.
     */
    override fun invoke(scope: BindingProviderScope): UpdateCourierTcpConfigurationUseCase = UpdateCourierTcpConfigurationUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(TcpConfigurationNavigationApiRef().superType()), DriverApi.NavigationApi::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(TcpConfigurationSenderRef().superType()), TcpConfigurationSender::class.java), null))
}
