/*
 * Fixes ObserveOrderEtaUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import app.usecase2.ObserveOrderEtaUseCase
import gh.o_2

class ServiceBindingKeyEight : o_2<ObserveOrderEtaUseCase>()
