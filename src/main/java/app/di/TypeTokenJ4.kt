package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.SeldeNixPresenter

/**
 * Keeps SeldeNixPresenter in its superclass signature, which survives type erasure.
 */
class TypeTokenJ4 : o_2<SeldeNixPresenter>()
