/*
 * Subclasses o_2, fixing its type argument to MockGeoReporter.
 */
package app.di

import app.usecase2.MockGeoReporter
import gh.o_2

class MainMockGeoReporterKey : o_2<MockGeoReporter>()
