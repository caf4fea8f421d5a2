/*
 * Records GetCourierActiveOrderIdUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import app.courier.usecase.GetCourierActiveOrderIdUseCase
import gh.TypeReference

class TypeTokenI4 : TypeReference<GetCourierActiveOrderIdUseCase>()
