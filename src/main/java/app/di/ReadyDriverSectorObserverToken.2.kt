/*
 * Type argument is ReadyDriverSectorObserver; the class itself adds no members.
 */
package app.di

import gh.o_2
import queue.ReadyDriverSectorObserver

public class ReadyDriverSectorObserverToken : o_2<ReadyDriverSectorObserver>()
