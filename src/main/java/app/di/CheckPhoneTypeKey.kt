/*
 * Empty o_2 subclass; CheckPhoneUseCaseTypeToken is a separate class, same type argument.
 */
package app.di

import gh.o_2
import usecases.CheckPhoneUseCase

class CheckPhoneTypeKey : o_2<CheckPhoneUseCase>()
