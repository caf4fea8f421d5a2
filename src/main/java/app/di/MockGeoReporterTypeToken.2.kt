/*
 * Captures MockGeoReporter as the type argument of TypeReference.
 */
package app.di

import app.usecase2.MockGeoReporter
import typetoken.TypeReference

class MockGeoReporterTypeToken : TypeReference<MockGeoReporter>()
