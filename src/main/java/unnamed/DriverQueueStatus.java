/*
 * Lists a driver's queue states as the wire numbers 0 to 4, together with an UNRECOGNIZED marker
 * for numbers outside that set. forNumber maps a number to a state, getNumber maps a state back,
 * and valueFinder passes lookups from the protobuf lite runtime to forNumber.
 */
package unnamed;

public enum DriverQueueStatus
        implements com.google.protobuf.Internal.EnumLite {
    DRIVER_QUEUE_STATUS_DTO_UNSPECIFIED(0),
    DRIVER_QUEUE_STATUS_DTO_NOT_IN_QUEUE(1),
    DRIVER_QUEUE_STATUS_DTO_READY_FOR_ENQUEUE(2),
    DRIVER_QUEUE_STATUS_DTO_IN_QUEUE(3),
    DRIVER_QUEUE_STATUS_DTO_EXECUTING_ORDER_FROM_QUEUE(4),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // A caller holding UNRECOGNIZED gets IllegalArgumentException here, not the -1 it was
        // built with.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Each case returns the constant declared with that number. For example, forNumber(3) gives
     * IN_QUEUE, and anything above 4 or below 0 gives null.
     */
    public static DriverQueueStatus forNumber(int value) {
        switch (value) {
            case 0:
                return DRIVER_QUEUE_STATUS_DTO_UNSPECIFIED;
            case 1:
                return DRIVER_QUEUE_STATUS_DTO_NOT_IN_QUEUE;
            case 2:
                return DRIVER_QUEUE_STATUS_DTO_READY_FOR_ENQUEUE;
            case 3:
                return DRIVER_QUEUE_STATUS_DTO_IN_QUEUE;
            case 4:
                return DRIVER_QUEUE_STATUS_DTO_EXECUTING_ORDER_FROM_QUEUE;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            DriverQueueStatus> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    DriverQueueStatus>() {
                @Override
                public DriverQueueStatus findValueByNumber(int number) {
                    return DriverQueueStatus.forNumber(number);
                }
            };

    /**
     * Assigned once in the constructor from the number in the constant's declaration.
     */
    private final int value;

    private DriverQueueStatus(int value) {
        this.value = value;
    }
}
