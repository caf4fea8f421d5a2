/*
 * Type argument is SetNeedHideTinVerificationDialogUseCase; the class declares no members.
 */
package app.di

import app.profile.SetNeedHideTinVerificationDialogUseCase
import gh.o_2

public class SetNeedHideTinVerificationDialogUseCaseToken :
  o_2<SetNeedHideTinVerificationDialogUseCase>()
