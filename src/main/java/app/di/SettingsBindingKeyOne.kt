/*
 * SettingsBindingKeyThree and SettingsBindingKeyFive declare this same TrackingService argument
 * separately.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class SettingsBindingKeyOne : o_2<TrackingService>()
