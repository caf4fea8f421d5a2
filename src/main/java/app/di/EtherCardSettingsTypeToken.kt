/*
 * Another empty o_2 subclass over EtherCardSettingsPresenter.
 */
package app.di

import ether2.EtherCardSettingsPresenter
import gh.o_2

class EtherCardSettingsTypeToken : o_2<EtherCardSettingsPresenter>()
