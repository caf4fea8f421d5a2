/*
 * Type token whose fixed superclass argument is MockGeoReporter.
 */
package app.di

import app.usecase2.MockGeoReporter
import types.TypeReference

class TypeTokenNh0 : TypeReference<MockGeoReporter>()
