/*
 * Same o_2<SoundsSettingsPresenter> supertype as SoundsSettingsFactoryTypeToken; the body is
 * empty.
 */
package app.di

import sounds.SoundsSettingsPresenter
import gh.o_2

class SoundsSettingsTypeToken : o_2<SoundsSettingsPresenter>()
