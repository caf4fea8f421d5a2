/*
 * Declares an empty o_2 subclass bound to the GetCourierIdUseCase type argument.
 */
package app.di

import app.courier.usecase.GetCourierIdUseCase
import gh.o_2

class GetCourierIdUseCaseTypeReference : o_2<GetCourierIdUseCase>()
