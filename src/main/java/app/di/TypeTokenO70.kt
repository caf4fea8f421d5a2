/*
 * GetWalletBalanceUseCase token, the same argument that TypeTokenNo captures.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import types.TypeReference

class TypeTokenO70 : TypeReference<GetWalletBalanceUseCase>()
