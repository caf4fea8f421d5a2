/*
 * Fixes ParcelIdleFinishUseCase as the type argument of this o_2 subclass.
 */
package app.di

import app.delivery.idle.ParcelIdleFinishUseCase
import gh.o_2

class ProviderTokenAc : o_2<ParcelIdleFinishUseCase>()
