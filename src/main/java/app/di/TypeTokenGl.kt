/*
 * Fixes GetActiveOrderByOrderItemIdUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.usecase2.GetActiveOrderByOrderItemIdUseCase
import gh.o_2

class TypeTokenGl : o_2<GetActiveOrderByOrderItemIdUseCase>()
