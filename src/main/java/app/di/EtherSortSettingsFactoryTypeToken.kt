/*
 * Subclass of o_2 over EtherSortSettingsPresenter, not its provider.
 */
package app.di

import ether.sortsettings.EtherSortSettingsPresenter
import gh.o_2

class EtherSortSettingsFactoryTypeToken : o_2<EtherSortSettingsPresenter>()
