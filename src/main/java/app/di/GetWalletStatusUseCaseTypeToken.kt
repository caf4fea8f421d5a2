/*
 * Subclasses TypeReference with GetWalletStatusUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.GetWalletStatusUseCase
import types.TypeReference

class GetWalletStatusUseCaseTypeToken : TypeReference<GetWalletStatusUseCase>()
