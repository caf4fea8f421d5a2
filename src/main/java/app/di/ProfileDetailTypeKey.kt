/*
 * Subclasses o_2 with CheckPhoneUseCase as its type argument, adding nothing.
 */
package app.di

import gh.o_2
import usecases.CheckPhoneUseCase

internal class ProfileDetailTypeKey : o_2<CheckPhoneUseCase>()
