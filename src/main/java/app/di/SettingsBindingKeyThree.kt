/*
 * PaymentFactory passes this class's a() result for its TrackingService argument.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class SettingsBindingKeyThree : o_2<TrackingService>()
