/*
 * Subclasses o_2 over PasswordPresenter, separate from PasswordFactoryTypeToken.
 */
package app.di

import app.contract.PasswordPresenter
import gh.o_2

class PasswordTypeToken : o_2<PasswordPresenter>()
