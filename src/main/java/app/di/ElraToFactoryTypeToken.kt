/*
 * Subclass of o_2 with ElraToPresenter as its type argument.
 */
package app.di

import elrato.ElraToPresenter
import gh.o_2

class ElraToFactoryTypeToken : o_2<ElraToPresenter>()
