/*
 * Declares an empty o_2 subclass bound to the GetCarrierUseCase type argument.
 */
package app.di

import app.usecase2.GetCarrierUseCase
import gh.o_2

class GetCarrierUseCaseTypeReference : o_2<GetCarrierUseCase>()
