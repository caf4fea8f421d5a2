/*
 * Subclasses o_2 with MockGeoReporter, keeping that type argument past erasure.
 */
package app.di

import app.usecase2.MockGeoReporter
import gh.o_2

class MockGeoReporterTypeToken : o_2<MockGeoReporter>()
