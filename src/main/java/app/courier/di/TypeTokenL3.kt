/*
 * Records ObserveCourierOrderChangeUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import app.courier.usecase.ObserveCourierOrderChangeUseCase
import gh.TypeReference

class TypeTokenL3 : TypeReference<ObserveCourierOrderChangeUseCase>()
