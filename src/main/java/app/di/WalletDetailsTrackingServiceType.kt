/*
 * Subclasses o_2 with TrackingService, written by its fully qualified name.
 */
package app.di

import gh.o_2

class WalletDetailsTrackingServiceType : o_2<app.platform.TrackingService>()
