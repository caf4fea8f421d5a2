/*
 * Resolves a Context from the container and hands it to a new FloatingWidgetWindow; the key pairs
 * the type from ContextToken().type() with Context::class.java.
 */
package app.di

import android.content.Context
import floatingwidget.FloatingWidgetWindow
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences

internal class FloatingWidgetWindowProvider : Function1<ProviderScope, FloatingWidgetWindow> {
    override fun invoke(scope: ProviderScope): FloatingWidgetWindow {
        val contextKey = TypeKey(TypeReferences.typeOf(ContextToken().type()), Context::class.java)
        val context = scope.di().instance(contextKey, null)
        return FloatingWidgetWindow(context = context)
    }
}
