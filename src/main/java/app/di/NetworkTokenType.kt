/*
 * o_2 subclass with GetOrderFilterByIdUseCase as its type argument and no members.
 */
package app.di

import app.domain.filters.GetOrderFilterByIdUseCase
import gh.o_2

class NetworkTokenType : o_2<GetOrderFilterByIdUseCase>()
