package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.SeldeNixPresenter

/**
 * The type argument matches the presenter that SeldeNixFactoryTwo constructs.
 */
class SeldeNixFactory : o_2<SeldeNixPresenter>()
