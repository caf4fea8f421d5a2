/*
 * Fixes GetActiveOrderByOrderItemIdUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.usecase2.GetActiveOrderByOrderItemIdUseCase
import gh.o_2

class ShiftBindingKeyOne : o_2<GetActiveOrderByOrderItemIdUseCase>()
