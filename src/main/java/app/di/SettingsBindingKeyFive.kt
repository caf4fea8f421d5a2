/*
 * SettingsBindingKeyOne and SettingsBindingKeyThree declare this same TrackingService argument
 * separately.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class SettingsBindingKeyFive : o_2<TrackingService>()
