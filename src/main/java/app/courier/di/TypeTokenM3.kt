/*
 * Records ObserveCourierOrderStateUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOrderStateUseCase
import gh.TypeReference

class TypeTokenM3 : TypeReference<ObserveCourierOrderStateUseCase>()
