package app.di

import app.auth.passkey.GetCredentialsUseCase
import gh.o_2

// Token for resolving: app.auth.passkey.GetCredentialsUseCase
class GetCredentialsUseCaseToken : o_2<GetCredentialsUseCase>()
