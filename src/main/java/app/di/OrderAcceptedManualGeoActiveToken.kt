/*
 * Subclasses o_2 over IsManualGeoActiveUseCase with an empty body.
 */
package app.di

import app.usecase2.IsManualGeoActiveUseCase
import gh.o_2

class OrderAcceptedManualGeoActiveToken : o_2<IsManualGeoActiveUseCase>()
