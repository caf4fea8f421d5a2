/*
 * Subclasses o_2, fixing its type argument to GetWalletNavigationTypeUseCase.
 */
package app.di

import app.usecase2.GetWalletNavigationTypeUseCase
import gh.o_2

class MainGetWalletNavigationTypeUseCaseKey : o_2<GetWalletNavigationTypeUseCase>()
