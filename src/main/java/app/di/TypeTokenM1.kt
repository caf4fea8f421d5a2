/*
 * Fixes GetWalletNavigationTypeUseCase, which provideGetWalletNavigationTypeUseCase builds, as the
 * o_2 argument.
 */
package app.di

import app.usecase2.GetWalletNavigationTypeUseCase
import gh.o_2

class TypeTokenM1 : o_2<GetWalletNavigationTypeUseCase>()
