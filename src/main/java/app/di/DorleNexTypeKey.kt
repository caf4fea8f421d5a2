package app.di

import gh.o_2
import dorlenex.DorleNexTracker

/**
 * DorleNexTrackerTypeKey is a separate class with this same type argument.
 */
internal class DorleNexTypeKey : o_2<DorleNexTracker>()
