/*
 * Subclass of o_2 over ChooseDialCodePresenter, same as DialCodeFactoryTypeToken.
 */
package app.di

import dialcode.ChooseDialCodePresenter
import gh.o_2

class DialCodeTypeToken : o_2<ChooseDialCodePresenter>()
