/*
 * Empty subclass of o_2 with type argument ArchiveOrderDetailsPresenter.
 */
package app.di

import app.route.ArchiveOrderDetailsPresenter
import gh.o_2

class ArchiveOrderDetailsFactoryTypeToken : o_2<ArchiveOrderDetailsPresenter>()
