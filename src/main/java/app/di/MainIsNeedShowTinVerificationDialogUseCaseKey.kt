/*
 * Subclasses o_2, fixing its type argument to IsNeedShowTinVerificationDialogUseCase.
 */
package app.di

import app.profile.IsNeedShowTinVerificationDialogUseCase
import gh.o_2

class MainIsNeedShowTinVerificationDialogUseCaseKey : o_2<IsNeedShowTinVerificationDialogUseCase>()
