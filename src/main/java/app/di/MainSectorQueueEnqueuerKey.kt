/*
 * Subclasses o_2, fixing its type argument to SectorQueueEnqueuer.
 */
package app.di

import queue.SectorQueueEnqueuer
import gh.o_2

class MainSectorQueueEnqueuerKey : o_2<SectorQueueEnqueuer>()
