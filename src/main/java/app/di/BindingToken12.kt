/*
 * Final, memberless subclass of o_2; its type argument is the imported closing-form-state use
 * case.
 */
package app.di

import app.usecase2.UsabillaClosingFormStateUseCase
import gh.o_2

public class BindingToken12 : o_2<UsabillaClosingFormStateUseCase>()
