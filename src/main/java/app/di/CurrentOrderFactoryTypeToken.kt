/*
 * Subclass of o_2 whose type argument is CurrentOrderPresenter.
 */
package app.di

import ua.com.evrivel.uklondriver.features.currentorder.CurrentOrderPresenter
import gh.o_2

class CurrentOrderFactoryTypeToken : o_2<CurrentOrderPresenter>()
