/*
 * Typed to RegionChangedHandler; ApiServicesModule resolves regionChangedHandler with it.
 */
package app.di

import app.tcp5.RegionChangedHandler
import gh.TypeReference

class RegionChangedHandlerToken : TypeReference<RegionChangedHandler>()
