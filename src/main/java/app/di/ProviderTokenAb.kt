/*
 * Fixes ObserveIdleCompletedUseCase as the type argument of this o_2 subclass.
 */
package app.di

import driver.idle.ObserveIdleCompletedUseCase
import gh.o_2

class ProviderTokenAb : o_2<ObserveIdleCompletedUseCase>()
