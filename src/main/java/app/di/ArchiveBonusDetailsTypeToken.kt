/*
 * Empty o_2 subclass over ArchiveBonusDetailsPresenter, separate from the factory one.
 */
package app.di

import bonuses.archive.ArchiveBonusDetailsPresenter
import gh.o_2

class ArchiveBonusDetailsTypeToken : o_2<ArchiveBonusDetailsPresenter>()
