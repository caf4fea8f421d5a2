/*
 * Its type argument, InfoPresenter, is the product of InfoFactory, and InfoBindingKeyThree repeats
 * it.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

class InfoBindingKeyOne : o_2<InfoPresenter>()
