/*
 * Subclasses o_2, fixing its type argument to GetWalletIdUseCase.
 */
package app.di

import app.usecase2.GetWalletIdUseCase
import gh.o_2

class L1TypeToken : o_2<GetWalletIdUseCase>()
