/*
 * Same o_2<MockGeoReporter> supertype as ReleaseVehicleMockGeoReporterReference, under another
 * name.
 */
package app.di

import app.usecase2.MockGeoReporter
import gh.o_2

class SelectVehicleMockGeoToken : o_2<MockGeoReporter>()
