/*
 * Empty o_2 subclass over ChooseDialCodePresenter itself.
 */
package app.di

import dialcode.ChooseDialCodePresenter
import gh.o_2

class DialCodeFactoryTypeToken : o_2<ChooseDialCodePresenter>()
