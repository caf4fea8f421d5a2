/*
 * Extends o_2 with ObserveManualGeoStateUseCase as a concrete argument kept in its signature.
 */
package app.di

import app.usecase2.ObserveManualGeoStateUseCase
import gh.o_2

class R2TypeToken : o_2<ObserveManualGeoStateUseCase>()
