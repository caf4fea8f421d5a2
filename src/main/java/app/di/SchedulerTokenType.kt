/*
 * o_2 subclass bound to IsNeedShowTinVerificationDialogUseCase; it declares no members.
 */
package app.di

import app.profile.IsNeedShowTinVerificationDialogUseCase
import gh.o_2

class SchedulerTokenType : o_2<IsNeedShowTinVerificationDialogUseCase>()
