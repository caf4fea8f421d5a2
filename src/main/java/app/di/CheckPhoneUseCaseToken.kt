/*
 * Empty o_2 subclass over CheckPhoneUseCase, a third distinct class.
 */
package app.di

import usecases.CheckPhoneUseCase
import gh.o_2

class CheckPhoneUseCaseToken : o_2<CheckPhoneUseCase>()
