/*
 * Extends o_2 with GetPasskeyAssertionOptionsUseCase as its type argument.
 */
package app.di

import app.auth.passkey.GetPasskeyAssertionOptionsUseCase
import gh.o_2

class PasskeyAssertionOptionsTypeKey : o_2<GetPasskeyAssertionOptionsUseCase>()
