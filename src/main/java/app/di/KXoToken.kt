/*
 * Empty o_2 subclass with the type argument SetSessionFlagUseCase.
 */
package app.di

import app.auth.passkey.SetSessionFlagUseCase
import gh.o_2

internal class SetSessionFlagUseCaseToken : o_2<SetSessionFlagUseCase>()
