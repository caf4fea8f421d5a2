/*
 * Type token: subclassing keeps GetWalletBalanceUseCase readable as a type argument.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import typetoken.TypeReference

class TypeTokenWe : TypeReference<GetWalletBalanceUseCase>()
