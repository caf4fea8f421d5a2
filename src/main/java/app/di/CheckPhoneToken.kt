/*
 * Empty subclass of o_2 with type argument CheckPhoneUseCase.
 */
package app.di

import usecases.CheckPhoneUseCase
import gh.o_2

class CheckPhoneToken : o_2<CheckPhoneUseCase>()
