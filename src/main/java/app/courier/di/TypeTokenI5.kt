/*
 * Records CancelCourierOrderUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import app.courier.order2.CancelCourierOrderUseCase
import gh.TypeReference

class TypeTokenI5 : TypeReference<CancelCourierOrderUseCase>()
