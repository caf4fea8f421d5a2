package app.di

import app.password.ResetPasswordVerifyUseCase
import gh.o_2

// Token for resolving: app.password.ResetPasswordVerifyUseCase
class ResetPasswordVerifyUseCaseToken : o_2<ResetPasswordVerifyUseCase>()
