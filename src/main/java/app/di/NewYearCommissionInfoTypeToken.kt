package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo.NewYearValtaVanInfoViewModel

/**
 * Subclassing keeps the NewYearValtaVanInfoViewModel type argument past erasure.
 */
class NewYearCommissionInfoTypeToken : TypeReference<NewYearValtaVanInfoViewModel>()
