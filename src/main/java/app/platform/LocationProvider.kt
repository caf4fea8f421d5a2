package app.platform

typealias LocationProvider = LocationSource
typealias ILocationProvider = LocationSource
