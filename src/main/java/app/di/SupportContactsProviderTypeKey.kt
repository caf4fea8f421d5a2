/*
 * Typed to AppSections.AccountDeletionApi from sections, not DriverApi.AccountDeletionApi.
 */
package app.di

import sections.AppSections
import gh.o_2

class SupportContactsProviderTypeKey : o_2<AppSections.AccountDeletionApi>()
