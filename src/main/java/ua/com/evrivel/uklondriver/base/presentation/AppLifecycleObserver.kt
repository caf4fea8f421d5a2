package ua.com.evrivel.uklondriver.base.presentation

import app.mocklocation.MockLocationLifecycleObserver

/** The observer of the whole process's lifecycle that App registers; the background subscribers read the same singleton. */
typealias AppLifecycleObserver = MockLocationLifecycleObserver
