/*
 * Fixes GetKarmaUseCase as the o_2 type argument through a concrete subclass.
 */
package app.di

import app.usecase2.GetKarmaUseCase
import gh.o_2

class TypeTokenSh : o_2<GetKarmaUseCase>()
