/*
 * Subclasses o_2, fixing its type argument to GetWalletsUseCase.
 */
package app.di

import app.usecase2.GetWalletsUseCase
import gh.o_2

class GetWalletsTypeToken : o_2<GetWalletsUseCase>()
