/*
 * Fixes GetFleetIdByWalletIdUseCase as the type argument of an empty o_2 subclass.
 */
package app.di

import app.usecase2.GetFleetIdByWalletIdUseCase
import gh.o_2

class TypeTokenH0 : o_2<GetFleetIdByWalletIdUseCase>()
