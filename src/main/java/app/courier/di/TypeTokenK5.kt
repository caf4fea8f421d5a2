/*
 * Records CourierOrderActionUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import app.courier.order2.CourierOrderActionUseCase
import gh.TypeReference

class TypeTokenK5 : TypeReference<CourierOrderActionUseCase>()
