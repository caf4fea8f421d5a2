/*
 * Subclasses o_2, fixing its type argument to SetNeedHideTinInfoDialogUseCase.
 */
package app.di

import app.profile.SetNeedHideTinInfoDialogUseCase
import gh.o_2

class MainSetNeedHideTinInfoDialogUseCaseKey : o_2<SetNeedHideTinInfoDialogUseCase>()
