/*
 * o_2 subclass parameterised by UpdateTcpConfigurationUseCase; declares no body.
 */
package app.di

import app.usecase2.UpdateTcpConfigurationUseCase
import gh.o_2

class UpdateTcpConfigurationUseCaseTypeToken : o_2<UpdateTcpConfigurationUseCase>()
