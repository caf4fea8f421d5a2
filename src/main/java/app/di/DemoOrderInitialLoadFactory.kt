/*
 * Creates a MakeDemoOrderInitialLoadUseCase on each invoke from two scope-resolved dependencies:
 * an OrderRegionApi and a GetDriverRegionIdUseCase.
 */
package app.di

import app.driver2.DriverApi.OrderRegionApi
import app.order.usecase.MakeDemoOrderInitialLoadUseCase
import app.profile.GetDriverRegionIdUseCase
import bindings.ProviderScope
import types.TypeKey
import types.TypeReference
import types.TypeReferences

public class DemoOrderInitialLoadFactory : Function1<ProviderScope, MakeDemoOrderInitialLoadUseCase> {
	override fun invoke(scope: ProviderScope): MakeDemoOrderInitialLoadUseCase {
		// Arguments resolve left to right, so OrderRegionApi is requested before
		// GetDriverRegionIdUseCase. Reordering the constructor's parameters means reordering these
		// lookups.
		return MakeDemoOrderInitialLoadUseCase(scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<OrderRegionApi>() {
									}
						.type()), OrderRegionApi::class.java), null), scope.direct().instance(TypeKey(TypeReferences.typeToken(object: TypeReference<GetDriverRegionIdUseCase>() {
									}
						.type()), GetDriverRegionIdUseCase::class.java), null))
	}

}
