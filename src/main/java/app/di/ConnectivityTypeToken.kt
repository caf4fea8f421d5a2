/*
 * Subclass of o_2 whose type argument is ShouldShowCreatePasskeyScreenUseCase, not connectivity.
 */
package app.di

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import gh.o_2

class ConnectivityTypeToken : o_2<ShouldShowCreatePasskeyScreenUseCase>()
