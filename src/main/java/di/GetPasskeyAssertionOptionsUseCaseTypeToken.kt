/*
 * Subclasses o_2 with GetPasskeyAssertionOptionsUseCase fixed as its type argument.
 */
package di

import gh.o_2
import app.auth.passkey.GetPasskeyAssertionOptionsUseCase

class GetPasskeyAssertionOptionsUseCaseTypeToken : o_2<GetPasskeyAssertionOptionsUseCase>()
