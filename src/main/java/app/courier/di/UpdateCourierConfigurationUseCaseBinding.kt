/*
 * Builds UpdateCourierConfigurationUseCase from a ProfileInfoApi2, a DriverStatusApi, a
 * DriverTypeApi and a LocationSource, in that constructor order. All four are resolved from
 * directDI on every invoke, and each call returns a new use case.
 */
package app.courier.di

import app.courier2.UpdateCourierConfigurationUseCase
import app.di.BindingProviderScope
import app.di.type.TypeKey
import app.di.type.TypeReference
import app.di.type.TypeReferences
import app.driver2.DriverApi
import app.platform.LocationSource

internal object UpdateCourierConfigurationUseCaseBinding : Function1<BindingProviderScope, UpdateCourierConfigurationUseCase> {
    /**
     * Unlike the other bindings here, each key's type token comes from an anonymous TypeReference
     * subclass created inline instead of a named Ref class. That is why this file imports
     * TypeReference.
     */
    override fun invoke(scope: BindingProviderScope): UpdateCourierConfigurationUseCase = UpdateCourierConfigurationUseCase(scope.directDI().instance(TypeKey(TypeReferences.typeToken(object : TypeReference<DriverApi.ProfileInfoApi2>() {}.superType()), DriverApi.ProfileInfoApi2::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(object : TypeReference<DriverApi.DriverStatusApi>() {}.superType()), DriverApi.DriverStatusApi::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(object : TypeReference<DriverApi.DriverTypeApi>() {}.superType()), DriverApi.DriverTypeApi::class.java), null), scope.directDI().instance(TypeKey(TypeReferences.typeToken(object : TypeReference<LocationSource>() {}.superType()), LocationSource::class.java), null))
}
