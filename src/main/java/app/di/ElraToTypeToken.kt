/*
 * Another empty o_2 subclass over ElraToPresenter, like ElraToFactoryTypeToken.
 */
package app.di

import elrato.ElraToPresenter
import gh.o_2

class ElraToTypeToken : o_2<ElraToPresenter>()
