/*
 * Fixes CheckPhoneUseCase as the type argument of this o_2 subclass.
 */
package app.di

import gh.o_2
import usecases.CheckPhoneUseCase

class ProviderTokenAp : o_2<CheckPhoneUseCase>()
