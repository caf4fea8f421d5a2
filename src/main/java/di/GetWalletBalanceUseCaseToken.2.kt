/*
 * TypeReference subclass that pins GetWalletBalanceUseCase as its type argument for lookups.
 */
package di

import app.courier.usecase.GetWalletBalanceUseCase
import gh.TypeReference

class GetWalletBalanceUseCaseToken : TypeReference<GetWalletBalanceUseCase>()
