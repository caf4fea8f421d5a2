/*
 * Subclasses o_2 with app.callbacks.AsyncCallback fixed as its type argument.
 */
package di

import app.callbacks.AsyncCallback
import gh.o_2

class AsyncCallbackTypeToken : o_2<AsyncCallback>()
