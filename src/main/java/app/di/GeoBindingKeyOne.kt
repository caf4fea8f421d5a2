/*
 * Subclassing keeps UpdateDeliveryProductStateUseCase in the o_2 superclass signature despite
 * erasure.
 */
package app.di

import gh.o_2
import vehicle.UpdateDeliveryProductStateUseCase

class GeoBindingKeyOne : o_2<UpdateDeliveryProductStateUseCase>()
