/*
 * Fixes o_2's type argument to CourierTrackingNumbersViewModel, which is retained in the
 * superclass signature.
 */
package app.courier.di

import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.trackingnumbers.CourierTrackingNumbersViewModel
import gh.o_2

class TrackingNumbersTypeToken : o_2<CourierTrackingNumbersViewModel>()
