package app.di

import app.usecase2.UpdateWalletUseCase
import org.kodein.type.TypeReference

/**
 * Internal token keying lookups by UpdateWalletUseCase.
 */
internal class UpdateWalletTypeToken : TypeReference<UpdateWalletUseCase>()
