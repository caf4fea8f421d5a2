/*
 * DeleteAccountStatusFactory uses its type to key the TrackingService lookup.
 */
package app.di

import app.platform.TrackingService
import types.TypeReference

class DeleteAccountStatusTrackingServiceTypeToken : TypeReference<TrackingService>()
