/*
 * Concrete TypeReference subclass recording GetRefreshTokenRequestUseCase as the type argument.
 */
package app.di

import app.cache.usecase.GetRefreshTokenRequestUseCase
import types.TypeReference

class GetRefreshTokenRequestUseCaseTypeToken  : TypeReference<GetRefreshTokenRequestUseCase>()
