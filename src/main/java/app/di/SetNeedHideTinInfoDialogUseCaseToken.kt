package app.di

import app.profile.SetNeedHideTinInfoDialogUseCase
import gh.o_2

// Token for resolving: app.profile.SetNeedHideTinInfoDialogUseCase
class SetNeedHideTinInfoDialogUseCaseToken : o_2<SetNeedHideTinInfoDialogUseCase>()
