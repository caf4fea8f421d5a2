/*
 * Type token for GetWalletBalanceUseCase, the fifth lookup made by ProvisionFactoryO.
 */
package app.courier.di

import app.courier.usecase.GetWalletBalanceUseCase
import types.TypeReference

class DependencyTokenOE: TypeReference<GetWalletBalanceUseCase>()
