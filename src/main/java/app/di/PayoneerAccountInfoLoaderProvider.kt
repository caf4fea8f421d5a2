/*
 * Creates PayoneerAccountInfoLoader from DriverApi.PaymentsApi2 and
 * GetDriverRegionIdByWalletIdUseCase, both fetched from the provider scope's container by type
 * key.
 */
package app.di

import app.driver2.DriverApi
import app.payment3.PayoneerAccountInfoLoader
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class PayoneerAccountInfoLoaderProvider : Lambda<PayoneerAccountInfoLoader>(1), Function1<ProviderScope, PayoneerAccountInfoLoader> {
	override fun invoke(provider: ProviderScope): PayoneerAccountInfoLoader {
		// Argument order follows the constructor, with the payments API first and the
		// region-by-wallet use case second. Both lookups finish before construction begins.
		return PayoneerAccountInfoLoader(
			provider.container.get<DriverApi.PaymentsApi2>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.PaymentsApi2>() {}.type), DriverApi.PaymentsApi2::class.java), null),
			provider.container.get<GetDriverRegionIdByWalletIdUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<GetDriverRegionIdByWalletIdUseCase>() {}.type), GetDriverRegionIdByWalletIdUseCase::class.java), null)
		)
	}
}
