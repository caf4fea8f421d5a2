/*
 * A separate class with the same GetWalletIdByFleetIdUseCase argument, which reflection can still
 * read.
 */
package app.di

import app.usecase2.GetWalletIdByFleetIdUseCase
import gh.o_2

class WalletIdByFleetIdTypeToken2 : o_2<GetWalletIdByFleetIdUseCase>()
