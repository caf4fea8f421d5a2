/*
 * Empty subclass of o_2 with type argument ChangePhonePresenter.
 */
package app.di

import profile.phonechange.ChangePhonePresenter
import gh.o_2

class ChangePhoneFactoryTypeToken : o_2<ChangePhonePresenter>()
