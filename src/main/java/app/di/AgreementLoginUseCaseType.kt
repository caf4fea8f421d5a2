package app.di

import gh.o_2

class AgreementLoginUseCaseType : o_2<usecases.LoginUseCase2>()
