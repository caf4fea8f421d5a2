/*
 * Subclasses o_2 with UpdateTcpConfigurationUseCase as its fixed type argument.
 */
package app.di

import app.usecase2.UpdateTcpConfigurationUseCase
import gh.o_2

class UpdateTcpConfigurationUseCaseToken : o_2<UpdateTcpConfigurationUseCase>()
