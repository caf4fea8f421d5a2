/*
 * Typed to TrackingService; SettingsViewModelFactory uses it for its tracking argument.
 */
package app.di

import gh.o_2

class SettingsTrackingServiceType : o_2<app.platform.TrackingService>()
