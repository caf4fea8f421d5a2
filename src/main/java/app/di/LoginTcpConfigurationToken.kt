/*
 * Subclasses o_2, fixing its type argument to UpdateTcpConfigurationUseCase.
 */
package app.di

import app.usecase2.UpdateTcpConfigurationUseCase
import gh.o_2

class LoginTcpConfigurationToken : o_2<UpdateTcpConfigurationUseCase>()
