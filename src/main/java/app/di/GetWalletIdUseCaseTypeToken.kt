/*
 * Concrete TypeReference subclass recording GetWalletIdUseCase as the type argument.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import types.TypeReference

class GetWalletIdUseCaseTypeToken  : TypeReference<GetWalletIdUseCase>()
