/*
 * Extends o_2 with a concrete argument, TrackingNumbersUseCase, kept in its generic superclass
 * signature.
 */
package app.di

import app.usecase2.TrackingNumbersUseCase
import gh.o_2

class A1SoTypeToken : o_2<TrackingNumbersUseCase>()
