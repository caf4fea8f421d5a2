/*
 * Captures GetWalletBalanceUseCase, which ServiceProvider04 builds, as the superclass type
 * argument.
 */
package app.di

import app.usecase2.GetWalletBalanceUseCase
import types.TypeReference

class ServiceTypeToken65 : TypeReference<GetWalletBalanceUseCase>()
