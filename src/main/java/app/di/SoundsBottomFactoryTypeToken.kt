/*
 * Typed to SoundsBottomPresenter, the type SoundsBottomProvider returns; SoundsBottomTypeToken
 * matches it.
 */
package app.di

import sounds.bottomsheet.SoundsBottomPresenter
import gh.o_2

class SoundsBottomFactoryTypeToken : o_2<SoundsBottomPresenter>()
