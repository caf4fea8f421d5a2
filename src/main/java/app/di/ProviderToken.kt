/*
 * Declares a TypeReference subclass whose type argument is DeepLinkProcessor.
 */
package app.di

import app.deeplink.DeepLinkProcessor
import gh.TypeReference

class ProviderToken : TypeReference<DeepLinkProcessor>()
