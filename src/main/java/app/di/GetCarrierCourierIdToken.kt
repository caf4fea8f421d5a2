/*
 * Subclasses o_2, fixing its type argument to GetCourierIdUseCase.
 */
package app.di

import app.courier.usecase.GetCourierIdUseCase
import gh.o_2

class GetCarrierCourierIdToken : o_2<GetCourierIdUseCase>()
