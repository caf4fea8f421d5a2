/*
 * Subclassing with a concrete TokenWasChangedUseCase stores it in the generic superclass
 * signature.
 */
package app.di

import app.cache.usecase.TokenWasChangedUseCase
import gh.o_2

class TokenWasChangedTypeToken : o_2<TokenWasChangedUseCase>()
