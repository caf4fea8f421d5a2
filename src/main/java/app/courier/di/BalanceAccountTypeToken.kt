/*
 * Pins GetWalletsUseCase as a generic superclass argument for BalanceFeatureFactory's lookup.
 */
package app.courier.di

import app.usecase2.GetWalletsUseCase
import types.TypeReference

class BalanceAccountTypeToken : TypeReference<GetWalletsUseCase>()
