/*
 * Fixes o_2's type argument to GarneRelPresenter, as GarneRelTypeToken also does.
 */
package app.di

import garnerel.GarneRelPresenter
import gh.o_2

class GarneRelFactoryTypeToken : o_2<GarneRelPresenter>()
