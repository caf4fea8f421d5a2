/*
 * Subclasses o_2, fixing its type argument to CheckPhoneUseCase.
 */
package app.di

import usecases.CheckPhoneUseCase
import gh.o_2

class NewPasswordCheckPhoneTypeToken : o_2<CheckPhoneUseCase>()
