/*
 * Module-internal TypeReference subclass for EtherViewModel, which EtherListFactory returns.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.ether.list.EtherViewModel

internal class EtherListTypeToken : TypeReference<EtherViewModel>()
