/*
 * TypeReference subclass that pins ObserveWalletBalanceUseCase as its type argument for lookups.
 */
package di

import app.courier.usecase.ObserveWalletBalanceUseCase
import gh.TypeReference

class ObserveWalletBalanceUseCaseToken : TypeReference<ObserveWalletBalanceUseCase>()
