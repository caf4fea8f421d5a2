/*
 * Empty o_2 subclass carrying TorriVoViewModel as its type argument.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.torrivo.TorriVoViewModel
import gh.o_2

class TorriVoTypeKey : o_2<TorriVoViewModel>()
