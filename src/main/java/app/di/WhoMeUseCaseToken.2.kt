/*
 * Empty o_2 subclass with WhoMeUseCase as its type argument and no members.
 */
package app.di

import gh.o_2
import usecases.WhoMeUseCase

class WhoMeUseCaseToken : o_2<WhoMeUseCase>()
