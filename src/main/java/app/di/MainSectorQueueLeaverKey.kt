/*
 * Subclasses o_2, fixing its type argument to SectorQueueLeaver.
 */
package app.di

import queue.SectorQueueLeaver
import gh.o_2

class MainSectorQueueLeaverKey : o_2<SectorQueueLeaver>()
