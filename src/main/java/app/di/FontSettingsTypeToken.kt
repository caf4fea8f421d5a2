/*
 * Fixes o_2's type argument to FontSettingsPresenter, the same type as
 * FontSettingsFactoryTypeToken.
 */
package app.di

import ether2.FontSettingsPresenter
import gh.o_2

class FontSettingsTypeToken : o_2<FontSettingsPresenter>()
