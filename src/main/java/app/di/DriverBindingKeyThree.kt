/*
 * Fixes CheckPhoneUseCase as the o_2 type argument in a named subclass.
 */
package app.di

import gh.o_2
import usecases.CheckPhoneUseCase

class DriverBindingKeyThree : o_2<CheckPhoneUseCase>()
