/*
 * Empty o_2 subclass with ObserveActiveOrdersUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.ObserveActiveOrdersUseCase
import gh.o_2

class ObserveActiveOrdersUseCaseToken : o_2<ObserveActiveOrdersUseCase>()
