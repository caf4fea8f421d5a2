/*
 * Empty o_2 subclass for RetrieveCourierProfileInfoUseCase, used as a key in OtcLoginFactory.
 */
package app.di

import app.courier.usecase.RetrieveCourierProfileInfoUseCase
import gh.o_2

class LocationType : o_2<RetrieveCourierProfileInfoUseCase>()
