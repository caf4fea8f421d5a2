/*
 * Subclasses o_2 with GetWalletIdUseCase, the same argument L1TypeToken uses.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import gh.o_2

class MainGetWalletIdUseCaseKey : o_2<GetWalletIdUseCase>()
