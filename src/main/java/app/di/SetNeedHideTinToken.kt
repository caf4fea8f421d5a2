/*
 * o_2 subclass typed to SetNeedHideTinVerificationDialogUseCase, adding no members.
 */
package app.di

import app.profile.SetNeedHideTinVerificationDialogUseCase
import gh.o_2

class SetNeedHideTinToken : o_2<SetNeedHideTinVerificationDialogUseCase>()
