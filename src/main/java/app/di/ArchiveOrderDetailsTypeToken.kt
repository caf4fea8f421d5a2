/*
 * Empty o_2 subclass over ArchiveOrderDetailsPresenter, separate from the factory one.
 */
package app.di

import app.route.ArchiveOrderDetailsPresenter
import gh.o_2

class ArchiveOrderDetailsTypeToken : o_2<ArchiveOrderDetailsPresenter>()
