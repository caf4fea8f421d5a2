/*
 * Empty o_2 subclass carrying GetSubCodeUseCase as its supertype's type argument.
 */
package app.di

import app.cache.usecase.GetSubCodeUseCase
import gh.o_2

class RefreshTokenRetrySubCodeReference : o_2<GetSubCodeUseCase>()
