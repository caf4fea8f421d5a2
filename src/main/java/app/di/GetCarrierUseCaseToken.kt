/*
 * Empty o_2 subclass with GetCarrierUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.GetCarrierUseCase
import gh.o_2

class GetCarrierUseCaseToken : o_2<GetCarrierUseCase>()
