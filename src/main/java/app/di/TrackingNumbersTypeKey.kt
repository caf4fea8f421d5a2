/*
 * Subclasses o_2 with TrackingNumbersViewModel, shared with TrackingNumbersFeatureTypeKey.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.currentorder.delivery.trackingnumbers.TrackingNumbersViewModel

internal class TrackingNumbersTypeKey : o_2<TrackingNumbersViewModel>()
