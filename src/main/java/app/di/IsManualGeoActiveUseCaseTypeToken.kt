/*
 * Subclasses o_2 with IsManualGeoActiveUseCase, keeping that type argument past erasure.
 */
package app.di

import app.usecase2.IsManualGeoActiveUseCase
import gh.o_2

class IsManualGeoActiveUseCaseTypeToken : o_2<IsManualGeoActiveUseCase>()
