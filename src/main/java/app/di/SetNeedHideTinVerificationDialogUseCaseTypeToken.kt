/*
 * o_2 subclass bound to SetNeedHideTinVerificationDialogUseCase; no members.
 */
package app.di

import app.profile.SetNeedHideTinVerificationDialogUseCase
import gh.o_2

class SetNeedHideTinVerificationDialogUseCaseTypeToken : o_2<SetNeedHideTinVerificationDialogUseCase>()
