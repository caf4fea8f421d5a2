/*
 * Type token for GetWalletBalanceUseCase; TypeTokenO70 captures the same class.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import types.TypeReference

class TypeTokenNo : TypeReference<GetWalletBalanceUseCase>()
