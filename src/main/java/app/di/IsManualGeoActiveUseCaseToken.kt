/*
 * Empty o_2 subclass with IsManualGeoActiveUseCase as its type argument and no members.
 */
package app.di

import app.usecase2.IsManualGeoActiveUseCase
import gh.o_2

class IsManualGeoActiveUseCaseToken : o_2<IsManualGeoActiveUseCase>()
