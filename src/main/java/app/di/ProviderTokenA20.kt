/*
 * Fixes GetRefreshTokenRequestUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.cache.usecase.GetRefreshTokenRequestUseCase
import gh.o_2

class ProviderTokenA20 : o_2<GetRefreshTokenRequestUseCase>()
