/*
 * A named subclass keeps GetWalletIdByFleetIdUseCase as its superclass type argument, readable at
 * runtime.
 */
package app.di

import app.usecase2.GetWalletIdByFleetIdUseCase
import gh.o_2

class WalletIdByFleetIdTypeToken : o_2<GetWalletIdByFleetIdUseCase>()
