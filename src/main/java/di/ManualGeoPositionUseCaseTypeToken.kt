/*
 * Subclasses o_2 with ManualGeoPositionUseCase, the type ManualGeoPositionUseCaseProvider builds.
 */
package di

import app.usecase2.ManualGeoPositionUseCase
import gh.o_2

class ManualGeoPositionUseCaseTypeToken : o_2<ManualGeoPositionUseCase>()
