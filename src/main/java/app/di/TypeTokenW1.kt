/*
 * Type token whose supertype argument records EtherSortSettingsPresenter despite generic erasure.
 */
package app.di

import ether.sortsettings.EtherSortSettingsPresenter
import typetoken.TypeReference

class TypeTokenW1 : TypeReference<EtherSortSettingsPresenter>()
