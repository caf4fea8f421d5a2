/*
 * Records ObserveCourierActiveOrdersUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierActiveOrdersUseCase
import gh.TypeReference

class TypeTokenK3 : TypeReference<ObserveCourierActiveOrdersUseCase>()
