/*
 * Fixes GetWalletIdUseCase, also a BalanceWalletProvider dependency, as the type argument.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import typetoken.TypeReference

class GetWalletIdTypeToken : TypeReference<GetWalletIdUseCase>()
