/*
 * One of several TrackingService tokens: same type argument, distinct subclass.
 */
package app.di

import app.platform.TrackingService
import gh.TypeReference

class TrackingServiceTokenSix : TypeReference<TrackingService>()
