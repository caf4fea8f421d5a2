/*
 * Subclasses o_2, fixing its type argument to SetNeedHideTinVerificationDialogUseCase.
 */
package app.di

import app.profile.SetNeedHideTinVerificationDialogUseCase
import gh.o_2

class MainSetNeedHideTinVerificationDialogUseCaseKey : o_2<SetNeedHideTinVerificationDialogUseCase>()
