/*
 * Pins GetWalletsUseCase as a generic superclass argument for ProfileBalanceFeatureFactory's
 * lookup.
 */
package app.courier.di

import app.usecase2.GetWalletsUseCase
import types.TypeReference

class ProfileBalanceAccountTypeToken : TypeReference<GetWalletsUseCase>()
