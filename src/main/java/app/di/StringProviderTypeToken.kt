/*
 * Type token carrying StringProvider from the resources package for lookups.
 */
package app.di

import app.resources.StringProvider
import gh.TypeReference

class StringProviderTypeToken : TypeReference<StringProvider>()
