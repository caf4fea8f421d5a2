/*
 * Same type argument as GetWalletBalanceUseCaseToken; only the token class differs.
 */
package di

import types.TypeReference
import app.usecase2.GetWalletBalanceUseCase

class GetWalletBalanceUseCaseInstanceToken : TypeReference<GetWalletBalanceUseCase>()
