/*
 * Fixes HasBlacklistedRestrictionUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.usecase2.HasBlacklistedRestrictionUseCase
import gh.o_2

class TypeTokenYh : o_2<HasBlacklistedRestrictionUseCase>()
