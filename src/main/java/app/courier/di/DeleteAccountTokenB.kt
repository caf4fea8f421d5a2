/*
 * Fixes TrackingService, the last argument DeleteAccountProvider passes.
 */
package app.courier.di

import app.platform.TrackingService
import gh.TypeReference

class DeleteAccountTokenB : TypeReference<TrackingService>()
