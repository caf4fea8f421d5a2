/*
 * Module-internal o_2 subclass over DorleNexTracker; declares nothing else.
 */
package app.di

import dorlenex.DorleNexTracker
import gh.o_2

internal class DorleNexTypeToken : o_2<DorleNexTracker>()
