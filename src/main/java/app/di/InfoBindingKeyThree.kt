/*
 * InfoBindingKeyOne declares the same InfoPresenter argument as a separate class.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.info.InfoPresenter

class InfoBindingKeyThree : o_2<InfoPresenter>()
