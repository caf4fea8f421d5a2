/*
 * Subclasses TypeReference with ArchiveBonusDetailsPresenter as type argument; declares no
 * members.
 */
package app.di

import bonuses.archive.ArchiveBonusDetailsPresenter
import gh.TypeReference

class ArchiveBonusDetailsPresenterToken : TypeReference<ArchiveBonusDetailsPresenter>()
