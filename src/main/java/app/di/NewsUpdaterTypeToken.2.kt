/*
 * NewsDetailsFactory reads its type to look up the NewsUpdater.
 */
package app.di

import app.sections.NewsUpdater
import types.TypeReference

class NewsUpdaterTypeToken : TypeReference<NewsUpdater>()
