/*
 * Named o_2 subclass for DriverApi.ProfileApi, which getPrivateFleetIdUseCaseProvider and
 * provideUpdateDriverPhoneUseCase also resolve.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenMoA1 : o_2<DriverApi.ProfileApi>()
