package app.di

import gh.o_2
import dorlenex.DorleNexTracker

/**
 * DorleNexTypeKey is a separate class with this same type argument.
 */
internal class DorleNexTrackerTypeKey : o_2<DorleNexTracker>()
