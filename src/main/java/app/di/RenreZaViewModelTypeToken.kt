package app.di

import gh.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.renreza.RenreZaViewModel

/**
 * superType yields RenreZaViewModel for binding lookup.
 */
internal class RenreZaViewModelTypeToken : TypeReference<RenreZaViewModel>()
