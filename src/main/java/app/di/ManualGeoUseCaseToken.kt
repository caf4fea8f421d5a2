/*
 * Type argument is ManualGeoUseCase; the class itself adds no members.
 */
package app.di

import app.usecase2.ManualGeoUseCase
import gh.o_2

public class ManualGeoUseCaseToken : o_2<ManualGeoUseCase>()
