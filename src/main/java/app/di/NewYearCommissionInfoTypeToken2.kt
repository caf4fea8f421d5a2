package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo.NewYearValtaVanInfoViewModel

/**
 * Equal to NewYearCommissionInfoTypeToken's token, so both select one binding.
 */
class NewYearCommissionInfoTypeToken2 : TypeReference<NewYearValtaVanInfoViewModel>()
