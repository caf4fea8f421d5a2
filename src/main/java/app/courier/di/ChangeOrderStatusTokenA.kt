/*
 * Fixes TrackingService, the same type argument as ChangeOrderTokenD and DeleteAccountTokenB.
 */
package app.courier.di

import app.platform.TrackingService
import gh.TypeReference

class ChangeOrderStatusTokenA : TypeReference<TrackingService>()
