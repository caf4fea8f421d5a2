/*
 * Another empty o_2 subclass over FastLoginPresenter.
 */
package app.di

import fastlogin.FastLoginPresenter
import gh.o_2

class FastLoginTypeToken : o_2<FastLoginPresenter>()
