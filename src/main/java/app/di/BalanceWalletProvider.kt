/*
 * Creates a BalanceWalletUseCase from two container lookups, DriverApi.WalletApi and then
 * GetWalletIdUseCase. Each lookup uses a TypeKey that pairs the generic type captured by an
 * anonymous TypeReference with the matching Class.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.BalanceWalletUseCase
import app.usecase2.GetWalletIdUseCase
import binding.ProviderScope
import kotlin.jvm.internal.Lambda
import typetoken.TypeKey
import typetoken.TypeReference
import typetoken.TypeReferences

class BalanceWalletProvider : Lambda<BalanceWalletUseCase>(1), Function1<ProviderScope, BalanceWalletUseCase> {
	override fun invoke(provider: ProviderScope): BalanceWalletUseCase {
		// The lookups must follow the constructor's parameter order: the wallet API comes first
		// and the wallet-id use case second.
		return BalanceWalletUseCase(
			provider.container.get<DriverApi.WalletApi>(TypeKey(TypeReferences.typeKey(object : TypeReference<DriverApi.WalletApi>() {}.type), DriverApi.WalletApi::class.java), null),
			provider.container.get<GetWalletIdUseCase>(TypeKey(TypeReferences.typeKey(object : TypeReference<GetWalletIdUseCase>() {}.type), GetWalletIdUseCase::class.java), null)
		)
	}
}
