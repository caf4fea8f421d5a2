/*
 * Empty o_2 subclass typed to TrackingNumbersUseCase from app.usecase2.
 */
package app.di

import app.usecase2.TrackingNumbersUseCase
import gh.o_2

class TrackingNumbersUseCaseTypeKey : o_2<TrackingNumbersUseCase>()
