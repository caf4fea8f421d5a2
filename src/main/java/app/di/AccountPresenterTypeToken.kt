/*
 * Empty subclass of o_2 with type argument AccountPresenter; no members.
 */
package app.di

import app.profile.account.AccountPresenter
import gh.o_2

class AccountPresenterTypeToken : o_2<AccountPresenter>()
