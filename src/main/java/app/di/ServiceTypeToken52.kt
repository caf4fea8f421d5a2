/*
 * Records GetBalanceByWalletIdUseCase in the superclass signature, which erasure would otherwise
 * drop.
 */
package app.di

import app.usecase2.GetBalanceByWalletIdUseCase
import types.TypeReference

class ServiceTypeToken52 : TypeReference<GetBalanceByWalletIdUseCase>()
