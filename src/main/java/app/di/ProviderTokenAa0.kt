/*
 * Fixes GetWalletIdUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import gh.o_2

class ProviderTokenAa0 : o_2<GetWalletIdUseCase>()
