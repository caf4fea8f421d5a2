/*
 * Subclasses o_2, fixing its type argument to MockLocationLifecycleObserver.
 */
package app.di

import app.mocklocation.MockLocationLifecycleObserver
import gh.o_2

class MockLocationToken : o_2<MockLocationLifecycleObserver>()
