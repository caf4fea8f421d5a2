/*
 * Final, memberless subclass of o_2 with type argument HasActiveOrderUseCase.
 */
package app.di

import app.usecase2.HasActiveOrderUseCase
import gh.o_2

public class BindingToken09 : o_2<HasActiveOrderUseCase>()
