/*
 * Subclasses o_2, fixing its type argument to ChangeDriverStateUseCase.
 */
package app.di

import app.usecase2.ChangeDriverStateUseCase
import gh.o_2

class MainChangeDriverStateUseCaseKey : o_2<ChangeDriverStateUseCase>()
