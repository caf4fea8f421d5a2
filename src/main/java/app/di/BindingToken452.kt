/*
 * Subclassing TypeReference records TrackingService in this class's generic superclass signature.
 */
package app.di

import app.platform.TrackingService
import gh.TypeReference

class BindingToken452 : TypeReference<TrackingService>()
