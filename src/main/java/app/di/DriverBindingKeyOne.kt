/*
 * Subclassing keeps MockGeoReporter in the o_2 superclass signature despite erasure.
 */
package app.di

import app.usecase2.MockGeoReporter
import gh.o_2

class DriverBindingKeyOne : o_2<MockGeoReporter>()
