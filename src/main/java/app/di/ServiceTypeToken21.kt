/*
 * Subclassing preserves HasBlacklistedRestrictionUseCase as the superclass type argument at
 * runtime.
 */
package app.di

import app.usecase2.HasBlacklistedRestrictionUseCase
import types.TypeReference

class ServiceTypeToken21 : TypeReference<HasBlacklistedRestrictionUseCase>()
