/*
 * o_2 subclass for IsNeedShowTinVerificationDialogUseCase, the type that SixProvider builds.
 */
package app.di

import app.profile.IsNeedShowTinVerificationDialogUseCase
import gh.o_2

internal class IsNeedShowTinVerificationDialogUseCaseToken : o_2<IsNeedShowTinVerificationDialogUseCase>()
