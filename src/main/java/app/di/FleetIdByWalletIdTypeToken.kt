/*
 * Fixes o_2's type argument to GetFleetIdByWalletIdUseCase and adds no members.
 */
package app.di

import app.usecase2.GetFleetIdByWalletIdUseCase
import gh.o_2

class FleetIdByWalletIdTypeToken : o_2<GetFleetIdByWalletIdUseCase>()
