/*
 * Type token pinning TrackingService as the TypeReference generic argument.
 */
package app.di

import app.platform.TrackingService
import types.TypeReference

class TypeTokenNl0 : TypeReference<TrackingService>()
