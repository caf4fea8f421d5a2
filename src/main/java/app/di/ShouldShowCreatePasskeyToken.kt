/*
 * Empty o_2 subclass carrying ShouldShowCreatePasskeyScreenUseCase as its type argument.
 */
package app.di

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import gh.o_2

class ShouldShowCreatePasskeyToken : o_2<ShouldShowCreatePasskeyScreenUseCase>()
