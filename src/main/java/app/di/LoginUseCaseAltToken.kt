/*
 * Carries LoginUseCase2; FastLoginPresenterFactory keys on LoginUseCase2Token instead.
 */
package app.di

import gh.TypeReference
import usecases.LoginUseCase2

class LoginUseCaseAltToken : TypeReference<LoginUseCase2>()
