/*
 * Empty o_2 subclass with the type argument MockGeoReporter.
 */
package app.di

import app.usecase2.MockGeoReporter
import gh.o_2

internal class MockGeoReporterToken : o_2<MockGeoReporter>()
