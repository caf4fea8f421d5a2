package app.main

import app.theme2.ColorResolver
import gh.TypeReference

// Captures the generic type for dependency lookup.
class GeoTypeToken : TypeReference<ColorResolver>()
