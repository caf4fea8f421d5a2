/*
 * Fixes o_2's type argument to SeldeNixPresenter; the subclass declares no members.
 */
package app.di

import ua.com.evrivel.uklondriver.features.profile.transfer.seldenix.SeldeNixPresenter
import gh.o_2

class SeldeNixFactoryTypeToken : o_2<SeldeNixPresenter>()
