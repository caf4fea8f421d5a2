/*
 * Subclasses o_2, fixing its type argument to IsManualGeoActiveUseCase.
 */
package app.di

import app.usecase2.IsManualGeoActiveUseCase
import gh.o_2

class IsManualGeoActiveToken : o_2<IsManualGeoActiveUseCase>()
