/*
 * Names AccountPresenter, the type OrderFactory constructs after resolving its locals.
 */
package app.di

import app.profile.account.AccountPresenter
import gh.o_2

class TypeTokenK1 : o_2<AccountPresenter>()
