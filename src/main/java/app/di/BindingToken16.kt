/*
 * Final, memberless subclass of o_2 typed on IsNeedToShowNewYearGraphicsUseCase.
 */
package app.di

import app.usecase2.IsNeedToShowNewYearGraphicsUseCase
import gh.o_2

public class BindingToken16 : o_2<IsNeedToShowNewYearGraphicsUseCase>()
