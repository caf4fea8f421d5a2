/*
 * Fixes o_2's type argument to GetDriverRestrictionsUseCase2, as BindingToken24 also does.
 */
package app.di

import app.usecase2.GetDriverRestrictionsUseCase2
import gh.o_2

public class BindingToken04 : o_2<GetDriverRestrictionsUseCase2>()
