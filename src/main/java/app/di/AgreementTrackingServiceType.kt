/*
 * Empty subclass of o_2 with type argument app.platform.TrackingService.
 */
package app.di

import gh.o_2

class AgreementTrackingServiceType : o_2<app.platform.TrackingService>()
