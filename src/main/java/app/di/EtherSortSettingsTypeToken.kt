/*
 * Empty o_2 subclass with EtherSortSettingsPresenter as argument too.
 */
package app.di

import ether.sortsettings.EtherSortSettingsPresenter
import gh.o_2

class EtherSortSettingsTypeToken : o_2<EtherSortSettingsPresenter>()
