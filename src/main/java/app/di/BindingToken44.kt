/*
 * Typed on DeactivateManualGeoUseCase, a type QuadServiceFactory also looks up.
 */
package app.di

import app.usecase2.DeactivateManualGeoUseCase
import gh.o_2

public class BindingToken44 : o_2<DeactivateManualGeoUseCase>()
