/*
 * Fixes RefreshTokenRetryUseCase as this TypeReference subclass's type argument.
 */
package app.di

import app.cache.usecase.RefreshTokenRetryUseCase
import typetoken.TypeReference

class RefreshTokenRetryTypeToken : TypeReference<RefreshTokenRetryUseCase>()
