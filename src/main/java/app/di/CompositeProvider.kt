/*
 * Assembles GetUsabillaCustomProperties from eight dependencies taken from the provider scope's
 * container: city name, profile API, driver id, profile value, closing-form state, tracking
 * service, vehicle API and profile score. Each lookup builds a TypeKey from an anonymous
 * TypeReference subclass's type plus the matching Class object, and passes null as the second
 * argument to get.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import app.profile.ProfileScore
import app.usecase2.GetCityNameUseCase
import app.usecase2.GetDriverIdUseCase
import app.usecase2.GetProfileValueUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.UsabillaClosingFormStateUseCase
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

/**
 * Arity 1 given to Lambda matches the single ProviderScope parameter of Function1.invoke.
 */
class CompositeProvider : Lambda<GetUsabillaCustomProperties>(1), Function1<ProviderScope, GetUsabillaCustomProperties> {
	override fun invoke(provider: ProviderScope): GetUsabillaCustomProperties {
		// Arguments are positional, so this sequence must track the constructor's parameter list,
		// and adding or reordering a dependency means editing both together. All eight lookups are
		// evaluated before the constructor runs, once per invoke call.
		return GetUsabillaCustomProperties(
			provider.container.get<GetCityNameUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<GetCityNameUseCase>() {}.type), GetCityNameUseCase::class.java), null),
			provider.container.get<DriverApi.ProfileApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.ProfileApi>() {}.type), DriverApi.ProfileApi::class.java), null),
			provider.container.get<GetDriverIdUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<GetDriverIdUseCase>() {}.type), GetDriverIdUseCase::class.java), null),
			provider.container.get<GetProfileValueUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<GetProfileValueUseCase>() {}.type), GetProfileValueUseCase::class.java), null),
			provider.container.get<UsabillaClosingFormStateUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<UsabillaClosingFormStateUseCase>() {}.type), UsabillaClosingFormStateUseCase::class.java), null),
			provider.container.get<TrackingService>(TypeKey(TypeReferences.typeKey(object : TypeReference<TrackingService>() {}.type), TrackingService::class.java), null),
			provider.container.get<DriverApi.VehicleApi2>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.VehicleApi2>() {}.type), DriverApi.VehicleApi2::class.java), null),
			provider.container.get<ProfileScore>(TypeKey(TypeReferences.typeKey(object : TypeReference<ProfileScore>() {}.type), ProfileScore::class.java), null)
		)
	}
}
