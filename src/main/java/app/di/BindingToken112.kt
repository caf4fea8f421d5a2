/*
 * Subclassing TypeReference records GetWalletBalanceUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import gh.TypeReference

class BindingToken112 : TypeReference<GetWalletBalanceUseCase>()
