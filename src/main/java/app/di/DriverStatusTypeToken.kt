/*
 * Fixes o_2's type argument to ChangePhonePresenter, despite the class name.
 */
package app.di

import profile.phonechange.ChangePhonePresenter
import gh.o_2

class DriverStatusTypeToken : o_2<ChangePhonePresenter>()
