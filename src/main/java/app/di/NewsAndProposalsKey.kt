/*
 * NewsKey2 is a separate class with this same type argument.
 */
package app.di

import gh.o_2
import ua.com.evrivel.uklondriver.features.newsandproposals.NewsAndProposalsViewModel

class NewsAndProposalsKey : o_2<NewsAndProposalsViewModel>()
