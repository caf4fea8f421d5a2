/*
 * Concrete TypeReference subclass fixing NewsUpdater as the captured type argument.
 */
package app.di

import app.sections.NewsUpdater
import types.TypeReference

class NewsUpdaterTypeToken  : TypeReference<NewsUpdater>()
