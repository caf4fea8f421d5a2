/*
 * Subclasses o_2 with type argument SetNeedHideTinInfoDialogUseCase and nothing more.
 */
package app.di

import app.profile.SetNeedHideTinInfoDialogUseCase
import gh.o_2

public class SetNeedHideTinInfoDialogUseCaseToken :
  o_2<SetNeedHideTinInfoDialogUseCase>()
