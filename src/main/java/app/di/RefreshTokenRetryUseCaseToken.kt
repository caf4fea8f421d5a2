/*
 * Empty o_2 subclass with RefreshTokenRetryUseCase as its type argument and no members.
 */
package app.di

import app.cache.usecase.RefreshTokenRetryUseCase
import gh.o_2

class RefreshTokenRetryUseCaseToken : o_2<RefreshTokenRetryUseCase>()
