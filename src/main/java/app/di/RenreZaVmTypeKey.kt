package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.transfer.renreza.RenreZaViewModel

/**
 * Names the type that RenreZaFactory builds. That factory never references this key.
 */
internal class RenreZaVmTypeKey : o_2<RenreZaViewModel>()
