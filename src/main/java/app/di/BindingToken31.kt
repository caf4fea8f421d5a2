/*
 * Memberless subclass of o_2 whose type argument is StoredSession.
 */
package app.di

import gh.o_2
import app.session.StoredSession

public class BindingToken31 : o_2<StoredSession>()
