/*
 * Empty o_2 subclass for TrackingService; DeleteAccountFactory uses DeleteAccountTrackingTypeToken
 * instead.
 */
package app.di

import app.platform.TrackingService
import gh.o_2

class AccountDeletionTrackingTypeKey : o_2<TrackingService>()
