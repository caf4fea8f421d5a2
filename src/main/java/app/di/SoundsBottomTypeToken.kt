/*
 * Same o_2<SoundsBottomPresenter> supertype as SoundsBottomFactoryTypeToken, under a separate
 * class name.
 */
package app.di

import sounds.bottomsheet.SoundsBottomPresenter
import gh.o_2

class SoundsBottomTypeToken : o_2<SoundsBottomPresenter>()
