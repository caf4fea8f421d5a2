package app.di

import org.kodein.type.TypeReference
import ua.com.evrivel.uklondriver.features.profile.transfer.renreza.RenreZaViewModel

/**
 * superType yields RenreZaViewModel for binding lookup.
 */
class RenreZaViewModelTypeToken : TypeReference<RenreZaViewModel>()
