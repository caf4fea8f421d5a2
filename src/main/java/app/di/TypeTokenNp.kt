/*
 * Empty subclass fixing SectorQueueEnqueuer as the TypeReference type argument.
 */
package app.di

import types.TypeReference
import queue.SectorQueueEnqueuer

class TypeTokenNp : TypeReference<SectorQueueEnqueuer>()
