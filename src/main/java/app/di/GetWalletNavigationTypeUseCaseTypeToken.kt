/*
 * NewsDetailsFactory reads its type to look up GetWalletNavigationTypeUseCase.
 */
package app.di

import app.usecase2.GetWalletNavigationTypeUseCase
import types.TypeReference

class GetWalletNavigationTypeUseCaseTypeToken : TypeReference<GetWalletNavigationTypeUseCase>()
