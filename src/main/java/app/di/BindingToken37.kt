/*
 * Final, memberless subclass of o_2 with type argument SetNewPasswordUseCase.
 */
package app.di

import app.password.SetNewPasswordUseCase
import gh.o_2

public class BindingToken37 : o_2<SetNewPasswordUseCase>()
