/*
 * Subclasses o_2, fixing its type argument to IsNeedToShowManualGeoNewFeatureUseCase.
 */
package app.di

import app.usecase2.IsNeedToShowManualGeoNewFeatureUseCase
import gh.o_2

class MainToggleParamsKey : o_2<IsNeedToShowManualGeoNewFeatureUseCase>()
