package app.di

import app.auth.passkey.GetCredentialOptionsUseCase
import gh.o_2

// Token for resolving: app.auth.passkey.GetCredentialOptionsUseCase
class GetCredentialOptionsUseCaseToken : o_2<GetCredentialOptionsUseCase>()
