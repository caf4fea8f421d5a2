/*
 * Records GetWalletIdUseCase in the superclass signature, the same as ServiceTypeToken01.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import types.TypeReference

class ServiceTypeToken08 : TypeReference<GetWalletIdUseCase>()
