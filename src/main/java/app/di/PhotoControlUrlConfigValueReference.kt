/*
 * Subclasses o_2 over ConfigValueReader, declaring nothing of its own.
 */
package app.di

import app.urls.ConfigValueReader
import gh.o_2

class PhotoControlUrlConfigValueReference : o_2<ConfigValueReader>()
