/*
 * Empty subclass of o_2 with type argument credentials.LoginUseCase.
 */
package app.di

import credentials.LoginUseCase
import gh.o_2

class AgreementLoginUseCaseType : o_2<LoginUseCase>()
