/*
 * Subclasses o_2 with IssueCompensationPresenter, which IssueCompensationTypeToken also passes.
 */
package app.di

import compensation.IssueCompensationPresenter
import gh.o_2

class IssueCompensationFactoryTypeToken : o_2<IssueCompensationPresenter>()
