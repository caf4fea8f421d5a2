/*
 * Module-internal subclass of o_2 over the ether list EtherViewModel.
 */
package app.di

import ua.com.evrivel.uklondriver.features.ether.list.EtherViewModel
import gh.o_2

internal class EtherListKey : o_2<EtherViewModel>()
