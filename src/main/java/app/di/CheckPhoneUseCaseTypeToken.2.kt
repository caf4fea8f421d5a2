/*
 * Empty o_2 subclass; NewPasswordFactory uses NewPasswordCheckPhoneTypeToken for this type.
 */
package app.di

import gh.o_2
import usecases.CheckPhoneUseCase

class CheckPhoneUseCaseTypeToken : o_2<CheckPhoneUseCase>()
