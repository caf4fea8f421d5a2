/*
 * Memberless subclass of o_2 with type argument ShouldShowCreatePasskeyScreenUseCase.
 */
package app.di

import app.auth.passkey.ShouldShowCreatePasskeyScreenUseCase
import gh.o_2

public class BindingToken15 : o_2<ShouldShowCreatePasskeyScreenUseCase>()
