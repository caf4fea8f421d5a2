/*
 * Subclasses o_2, fixing its type argument to GetDriverIdUseCase.
 */
package app.di

import app.usecase2.GetDriverIdUseCase
import gh.o_2

class GetCarrierDriverIdToken : o_2<GetDriverIdUseCase>()
