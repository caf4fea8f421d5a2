/*
 * Named o_2 subclass; DriverDisabilityTypeUseCase stays in its superclass signature despite
 * erasure.
 */
package app.di

import app.usecase2.DriverDisabilityTypeUseCase
import gh.o_2

class TypeTokenB0 : o_2<DriverDisabilityTypeUseCase>()
