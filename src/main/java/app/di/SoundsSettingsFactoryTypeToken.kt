/*
 * Typed to SoundsSettingsPresenter, the type SoundsSettingsProvider returns.
 */
package app.di

import sounds.SoundsSettingsPresenter
import gh.o_2

class SoundsSettingsFactoryTypeToken : o_2<SoundsSettingsPresenter>()
