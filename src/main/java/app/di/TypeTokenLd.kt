/*
 * Names UpdateOrderFilterStateUseCase as the type argument of o_2.
 */
package app.di

import app.domain.filters.UpdateOrderFilterStateUseCase
import gh.o_2

class TypeTokenLd : o_2<UpdateOrderFilterStateUseCase>()
