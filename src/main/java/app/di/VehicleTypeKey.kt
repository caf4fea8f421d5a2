/*
 * Subclasses o_2 with FirebaseFeatureChecker, the same type ExchangeTypeKey carries.
 */
package app.di

import app.usecase2.FirebaseFeatureChecker
import gh.o_2

internal class VehicleTypeKey : o_2<FirebaseFeatureChecker>()
