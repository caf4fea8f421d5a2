/*
 * Type token capturing MapFragmentPresenter, the type ComponentProviderFactory constructs.
 */
package app.di

import app.mapfragment.MapFragmentPresenter
import typetoken.TypeReference

class TypeTokenW5 : TypeReference<MapFragmentPresenter>()
