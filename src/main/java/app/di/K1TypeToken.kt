/*
 * Subclasses o_2 so that GetWalletIdByFleetIdUseCase stays recorded in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetWalletIdByFleetIdUseCase
import gh.o_2

class K1TypeToken : o_2<GetWalletIdByFleetIdUseCase>()
