/*
 * Subclasses o_2 with ChainOfOrdersMethodsInfoViewModel as its type argument, adding no members.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo.ChainOfOrdersMethodsInfoViewModel

internal class ChainOfOrderSettingsTypeKey : o_2<ChainOfOrdersMethodsInfoViewModel>()
