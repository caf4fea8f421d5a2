/*
 * Empty subclass of o_2 with type argument ConfirmCurrentPhonePresenter.
 */
package app.di

import phonechange2.ConfirmCurrentPhonePresenter
import gh.o_2

class ConfirmCurrentPhoneFactoryTypeToken : o_2<ConfirmCurrentPhonePresenter>()
