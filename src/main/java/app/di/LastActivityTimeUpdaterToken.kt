/*
 * Subclasses TypeReference with LastActivityTimeUpdater as type argument; no members.
 */
package app.di

import app.usecase2.LastActivityTimeUpdater
import gh.TypeReference

class LastActivityTimeUpdaterToken : TypeReference<LastActivityTimeUpdater>()
