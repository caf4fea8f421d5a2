/*
 * Its type argument, ArchiveBonusDetailsPresenter, is the presenter ProviderFactoryOne builds on
 * each invoke.
 */
package app.di

import bonuses.archive.ArchiveBonusDetailsPresenter
import gh.o_2

class AuthBindingKeyTwo : o_2<ArchiveBonusDetailsPresenter>()
