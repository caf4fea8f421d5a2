/*
 * Pins GetWalletBalanceUseCase as the type recorded in the generic superclass.
 */
package di

import types.TypeReference
import app.usecase2.GetWalletBalanceUseCase

class GetWalletBalanceUseCaseToken : TypeReference<GetWalletBalanceUseCase>()
