/*
 * Empty subclass of o_2 carrying only the GetPasskeyAssertionOptionsUseCase type argument.
 */
package app.di

import app.auth.passkey.GetPasskeyAssertionOptionsUseCase
import gh.o_2

class SupportType : o_2<GetPasskeyAssertionOptionsUseCase>()
