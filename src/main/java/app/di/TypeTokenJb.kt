/*
 * Subclasses o_2 over MockLocationLifecycleObserver so the type stays visible through reflection.
 */
package app.di

import app.mocklocation.MockLocationLifecycleObserver
import gh.o_2

class TypeTokenJb : o_2<MockLocationLifecycleObserver>()
