/*
 * Subclasses o_2 with SetSessionFlagUseCase as its type argument, adding nothing.
 */
package app.di

import app.auth.passkey.SetSessionFlagUseCase
import gh.o_2

internal class SetSessionFlagTypeKey : o_2<SetSessionFlagUseCase>()
