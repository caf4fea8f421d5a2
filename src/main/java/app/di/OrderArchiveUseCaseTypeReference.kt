/*
 * Declares an empty o_2 subclass bound to the OrderArchiveUseCase type argument.
 */
package app.di

import app.usecase2.OrderArchiveUseCase
import gh.o_2

class OrderArchiveUseCaseTypeReference : o_2<OrderArchiveUseCase>()
