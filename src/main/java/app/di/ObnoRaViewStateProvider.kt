/*
 * Resolves the app.obnora ViewStateProvider and DriverApi.VehicleApi2 from the container, then
 * passes both, in that order, to ChainOrdersViewStateUseCase's constructor.
 */
package app.di

import app.obnora.ViewStateProvider
import app.driver2.DriverApi
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences
import viewstate.ChainOrdersViewStateUseCase

/**
 * Builds ChainOrdersViewStateUseCase. ViewStateProvider here is the app.obnora type, not one
 * of these provider classes.
 */
class ObnoRaViewStateProvider : Lambda<ChainOrdersViewStateUseCase>(1), Function1<ProviderScope, ChainOrdersViewStateUseCase> {
	override fun invoke(provider: ProviderScope): ChainOrdersViewStateUseCase {
		// VehicleApi2 is looked up by the same key here as in the dispatching-info, Usabilla and
		// load-wizard providers, so whether they share one instance depends on the container.
		return ChainOrdersViewStateUseCase(
			provider.container.get<ViewStateProvider>(TypeKey(TypeReferences.typeKey(object : TypeReference<ViewStateProvider>() {}.type), ViewStateProvider::class.java), null),
			provider.container.get<DriverApi.VehicleApi2>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.VehicleApi2>() {}.type), DriverApi.VehicleApi2::class.java), null)
		)
	}
}
