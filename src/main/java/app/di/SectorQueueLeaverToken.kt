/*
 * Empty o_2 subclass with SectorQueueLeaver as its type argument and no members.
 */
package app.di

import gh.o_2
import queue.SectorQueueLeaver

class SectorQueueLeaverToken : o_2<SectorQueueLeaver>()
