/*
 * Fixes MockGeoReporter as the type argument of this o_2 subclass.
 */
package app.di

import app.usecase2.MockGeoReporter
import gh.o_2

class ProviderTokenAl0 : o_2<MockGeoReporter>()
