/*
 * Internal class extending o_2 with NewsAndProposalsDetailsViewModel as its type argument.
 */
package app.di

import ua.com.evrivel.uklondriver.features.newsandproposals.details.NewsAndProposalsDetailsViewModel
import gh.o_2

internal class NewsDetailsTypeKey : o_2<NewsAndProposalsDetailsViewModel>()
