/*
 * Subclasses o_2 with MapFragmentPresenter, as MapFragmentFactoryTypeToken also does.
 */
package app.di

import app.mapfragment.MapFragmentPresenter
import gh.o_2

class MapFragmentTypeToken : o_2<MapFragmentPresenter>()
