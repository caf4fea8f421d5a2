/*
 * Subclasses o_2 with TrackingNumbersViewModel, the same type TrackingNumbersTypeKey carries.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.currentorder.delivery.trackingnumbers.TrackingNumbersViewModel

internal class TrackingNumbersFeatureTypeKey : o_2<TrackingNumbersViewModel>()
