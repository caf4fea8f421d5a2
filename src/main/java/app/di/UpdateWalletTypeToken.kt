/*
 * Internal TypeReference subclass whose generic argument is UpdateWalletUseCase.
 */
package app.di

import app.usecase2.UpdateWalletUseCase
import gh.TypeReference

internal class UpdateWalletTypeToken : TypeReference<UpdateWalletUseCase>()
