package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.newyearcommissionprograminfo.NewYearValtaVanInfoViewModel

/**
 * Subclassing keeps the NewYearValtaVanInfoViewModel type argument past erasure.
 */
class NewYearCommissionInfoTypeToken : TypeReference<NewYearValtaVanInfoViewModel>()
