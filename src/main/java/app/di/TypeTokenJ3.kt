/*
 * Subclasses o_2 with PasswordPresenter, keeping that type argument readable at runtime.
 */
package app.di

import app.contract.PasswordPresenter
import gh.o_2

class TypeTokenJ3 : o_2<PasswordPresenter>()
