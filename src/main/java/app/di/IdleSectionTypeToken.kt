package app.di

import driver.idle.IdleSection
import gh.o_2

/**
 * Named subclass keeps IdleSection in its generic superclass at runtime.
 */
class IdleSectionTypeToken : o_2<IdleSection>()
