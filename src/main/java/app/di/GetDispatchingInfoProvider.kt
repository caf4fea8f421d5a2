/*
 * Builds GetDispatchingInfoUseCase from the profile API and VehicleApi2, both nested DriverApi
 * types resolved from the scope's container.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.GetDispatchingInfoUseCase
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class GetDispatchingInfoProvider : Lambda<GetDispatchingInfoUseCase>(1), Function1<ProviderScope, GetDispatchingInfoUseCase> {
	override fun invoke(provider: ProviderScope): GetDispatchingInfoUseCase {
		// The arguments are positional, with ProfileApi first and VehicleApi2 second to match the
		// constructor. Reordering them must follow any change to its signature.
		return GetDispatchingInfoUseCase(
			provider.container.get<DriverApi.ProfileApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.ProfileApi>() {}.type), DriverApi.ProfileApi::class.java), null),
			provider.container.get<DriverApi.VehicleApi2>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.VehicleApi2>() {}.type), DriverApi.VehicleApi2::class.java), null)
		)
	}
}
