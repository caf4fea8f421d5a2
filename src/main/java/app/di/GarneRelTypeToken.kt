/*
 * Fixes o_2's type argument to GarneRelPresenter, the same type as GarneRelFactoryTypeToken.
 */
package app.di

import garnerel.GarneRelPresenter
import gh.o_2

class GarneRelTypeToken : o_2<GarneRelPresenter>()
