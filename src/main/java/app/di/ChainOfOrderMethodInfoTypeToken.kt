/*
 * Subclasses TypeReference with ChainOfOrdersMethodsInfoViewModel, the view model
 * ChainOfOrderSettingsFactory builds.
 */
package app.di

import types.TypeReference
import ua.com.evrivel.uklondriver.features.filters.chainofordersettings.methodinfo.ChainOfOrdersMethodsInfoViewModel

class ChainOfOrderMethodInfoTypeToken : TypeReference<ChainOfOrdersMethodsInfoViewModel>()
