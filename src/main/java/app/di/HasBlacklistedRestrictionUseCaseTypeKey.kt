/*
 * Declares an empty o_2 subclass whose type argument is HasBlacklistedRestrictionUseCase.
 */
package app.di

import app.usecase2.HasBlacklistedRestrictionUseCase
import gh.o_2

class HasBlacklistedRestrictionUseCaseTypeKey : o_2<HasBlacklistedRestrictionUseCase>()
