/*
 * Empty o_2 subclass with AcceptChangeOrderRequestUseCase as its type argument and no members.
 */
package app.di

import app.changeorder.AcceptChangeOrderRequestUseCase
import gh.o_2

class AcceptChangeOrderRequestUseCaseToken : o_2<AcceptChangeOrderRequestUseCase>()
