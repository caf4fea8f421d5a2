/*
 * Yet another distinct token class capturing TrackingService through its superclass type argument.
 */
package app.di

import app.di.types.TypeReference
import app.platform.TrackingService

class DriverInfoTypeToken4 : TypeReference<TrackingService>()
