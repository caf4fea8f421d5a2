/*
 * Internal o_2 subclass typed to RenreZaViewModel, so visible only within this module.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.renreza.RenreZaViewModel
import gh.o_2

internal class RenreZaTypeToken : o_2<RenreZaViewModel>()
