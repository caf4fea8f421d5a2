/*
 * Names GetDriverConfigurationUseCase2 through its o_2 superclass signature.
 */
package app.di

import app.usecase2.GetDriverConfigurationUseCase2
import gh.o_2

class TypeTokenKp : o_2<GetDriverConfigurationUseCase2>()
