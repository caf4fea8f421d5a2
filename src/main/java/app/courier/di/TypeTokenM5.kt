/*
 * Records UpdateCourierTcpConfigurationUseCase as a superclass type argument kept past erasure.
 */
package app.courier.di

import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import gh.TypeReference

class TypeTokenM5 : TypeReference<UpdateCourierTcpConfigurationUseCase>()
