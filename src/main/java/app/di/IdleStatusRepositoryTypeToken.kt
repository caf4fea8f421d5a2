/*
 * Subclasses o_2 with IdleStatusRepository, keeping that type argument past erasure.
 */
package app.di

import driver.idle.IdleStatusRepository
import gh.o_2

class IdleStatusRepositoryTypeToken : o_2<IdleStatusRepository>()
