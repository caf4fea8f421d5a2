/*
 * Extends o_2 with SetSessionFlagUseCase as its type argument.
 */
package app.di

import app.auth.passkey.SetSessionFlagUseCase
import gh.o_2

class PhoneNumberSessionFlagTypeKey : o_2<SetSessionFlagUseCase>()
