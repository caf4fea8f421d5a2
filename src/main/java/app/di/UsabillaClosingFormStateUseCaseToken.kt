/*
 * Empty o_2 subclass with UsabillaClosingFormStateUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.UsabillaClosingFormStateUseCase
import gh.o_2

class UsabillaClosingFormStateUseCaseToken : o_2<UsabillaClosingFormStateUseCase>()
