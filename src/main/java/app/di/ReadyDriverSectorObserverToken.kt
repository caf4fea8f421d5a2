package app.di

import gh.o_2
import queue.ReadyDriverSectorObserver

// Token for resolving: queue.ReadyDriverSectorObserver
class ReadyDriverSectorObserverToken : o_2<ReadyDriverSectorObserver>()
