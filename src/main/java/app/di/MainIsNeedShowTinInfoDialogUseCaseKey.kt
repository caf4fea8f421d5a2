/*
 * Subclasses o_2, fixing its type argument to IsNeedShowTinInfoDialogUseCase.
 */
package app.di

import app.profile.IsNeedShowTinInfoDialogUseCase
import gh.o_2

class MainIsNeedShowTinInfoDialogUseCaseKey : o_2<IsNeedShowTinInfoDialogUseCase>()
