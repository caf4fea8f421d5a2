/*
 * Fixes o_2's type argument to PhoneLoginUseCase; adds nothing else.
 */
package app.di

import usecases.PhoneLoginUseCase
import gh.o_2

public class BindingToken51 : o_2<PhoneLoginUseCase>()
