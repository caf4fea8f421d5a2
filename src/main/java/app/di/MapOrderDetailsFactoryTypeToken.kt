/*
 * Subclasses o_2 with MapOrderDetailsPresenter; MapOrderDetailsTypeToken passes it too.
 */
package app.di

import app.map.MapOrderDetailsPresenter
import gh.o_2

class MapOrderDetailsFactoryTypeToken : o_2<MapOrderDetailsPresenter>()
