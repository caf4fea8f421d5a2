package app.di

import app.auth.passkey.CreatePasskeyScreenShownUseCase
import gh.o_2

class CreatePasskeyScreenShownTypeToken : o_2<CreatePasskeyScreenShownUseCase>()
