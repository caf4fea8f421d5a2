/*
 * Subclasses o_2, fixing its type argument to GetOrderFilterByIdUseCase.
 */
package app.di

import app.domain.filters.GetOrderFilterByIdUseCase
import gh.o_2

class GetOrderFilterByIdTypeKey : o_2<GetOrderFilterByIdUseCase>()
