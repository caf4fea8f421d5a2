/*
 * Empty o_2 subclass over FastLoginPresenter itself.
 */
package app.di

import fastlogin.FastLoginPresenter
import gh.o_2

class FastLoginFactoryTypeToken : o_2<FastLoginPresenter>()
