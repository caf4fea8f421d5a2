/*
 * Subclasses o_2 over OtherDocumentsPresenter, a separate class from the factory token.
 */
package app.di

import app.documents2.OtherDocumentsPresenter
import gh.o_2

class OtherDocumentsTypeToken : o_2<OtherDocumentsPresenter>()
