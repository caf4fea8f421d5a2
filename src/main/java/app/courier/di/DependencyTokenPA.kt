/*
 * Type token for GetWalletBalanceUseCase, the only container lookup in
 * ExternalPaymentSystemFactory.
 */
package app.courier.di

import app.courier.usecase.GetWalletBalanceUseCase
import types.TypeReference

class DependencyTokenPA: TypeReference<GetWalletBalanceUseCase>()
