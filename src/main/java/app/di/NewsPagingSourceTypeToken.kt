/*
 * Empty o_2 subclass; NewsAndProposalsFactory uses it for NewsPagingSource.
 */
package app.di

import app.sections.NewsPagingSource
import gh.o_2

class NewsPagingSourceTypeToken : o_2<NewsPagingSource>()
