/*
 * Captures NewYearValtaVanInfoViewModel, as NewYearCommissionInfoTypeToken does.
 */
package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo.NewYearValtaVanInfoViewModel

class NewYearCommissionInfoTypeToken2 : TypeReference<NewYearValtaVanInfoViewModel>()
