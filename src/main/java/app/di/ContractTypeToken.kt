/*
 * Empty o_2 subclass carrying the ShouldShowCreatePasskeyScreenUseCase type argument, used by
 * AgreementFactory.
 */
package app.di

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import gh.o_2

class ContractTypeToken : o_2<ShouldShowCreatePasskeyScreenUseCase>()
