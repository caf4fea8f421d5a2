/*
 * Subclasses o_2 with type argument SectionsRepository and adds no members.
 */
package app.di

import app.sections.SectionsRepository
import gh.o_2

public class SectionsRepositoryToken : o_2<SectionsRepository>()
