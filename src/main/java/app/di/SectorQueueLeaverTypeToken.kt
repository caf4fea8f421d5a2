/*
 * Fixes SectorQueueLeaver as the type argument of a TypeReference subclass.
 */
package app.di

import queue.SectorQueueLeaver
import typetoken.TypeReference

class SectorQueueLeaverTypeToken : TypeReference<SectorQueueLeaver>()
