/*
 * Empty o_2 subclass with GetDriverConfigurationUseCase2 as its type argument and no members.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase2
import gh.o_2

class GetDriverConfigurationUseCase2Token : o_2<GetDriverConfigurationUseCase2>()
