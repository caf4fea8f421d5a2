/*
 * Final, memberless subclass of o_2 typed on ChangeDriverStateUseCase.
 */
package app.di

import app.usecase2.ChangeDriverStateUseCase
import gh.o_2

public class BindingToken25 : o_2<ChangeDriverStateUseCase>()
