/*
 * Empty subclass of o_2 whose type argument is RetrieveCourierProfileInfoUseCase.
 */
package app.di

import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import gh.o_2

class AuthTypeToken : o_2<RetrieveCourierProfileInfoUseCase>()
