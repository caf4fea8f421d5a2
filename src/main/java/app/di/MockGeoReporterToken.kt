/*
 * Type argument is MockGeoReporter; the class itself adds no members.
 */
package app.di

import app.usecase2.MockGeoReporter
import gh.o_2

public class MockGeoReporterToken : o_2<MockGeoReporter>()
