/*
 * Named o_2 subclass that records UpdateDeliveryProductStateUseCase in its superclass signature.
 */
package app.di

import gh.o_2
import vehicle.UpdateDeliveryProductStateUseCase

class TypeTokenW10G : o_2<UpdateDeliveryProductStateUseCase>()
