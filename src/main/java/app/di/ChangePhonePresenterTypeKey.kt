/*
 * Declares an empty o_2 subclass whose type argument is ChangePhonePresenter.
 */
package app.di

import gh.o_2
import profile.phonechange.ChangePhonePresenter

class ChangePhonePresenterTypeKey : o_2<ChangePhonePresenter>()
