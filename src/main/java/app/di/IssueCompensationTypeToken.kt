/*
 * Subclasses o_2 with IssueCompensationPresenter, as IssueCompensationFactoryTypeToken does.
 */
package app.di

import compensation.IssueCompensationPresenter
import gh.o_2

class IssueCompensationTypeToken : o_2<IssueCompensationPresenter>()
