/*
 * Empty o_2 subclass with UpdateOrderFilterStateUseCase as its type argument and no members.
 */
package app.di

import app.domain.filters.UpdateOrderFilterStateUseCase
import gh.o_2

class UpdateOrderFilterStateUseCaseToken : o_2<UpdateOrderFilterStateUseCase>()
