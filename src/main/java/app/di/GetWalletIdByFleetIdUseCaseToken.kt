/*
 * Subclasses o_2, fixing its type argument to GetWalletIdByFleetIdUseCase.
 */
package app.di

import app.usecase2.GetWalletIdByFleetIdUseCase
import gh.o_2

class GetWalletIdByFleetIdUseCaseToken : o_2<GetWalletIdByFleetIdUseCase>()
