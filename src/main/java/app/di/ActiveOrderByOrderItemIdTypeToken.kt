/*
 * Subclassing with a concrete GetActiveOrderByOrderItemIdUseCase stores that argument in the
 * generic superclass signature.
 */
package app.di

import app.usecase2.GetActiveOrderByOrderItemIdUseCase
import gh.o_2

class ActiveOrderByOrderItemIdTypeToken : o_2<GetActiveOrderByOrderItemIdUseCase>()
