/*
 * Maps the wire integers 0 to 9 to named dequeue reasons for protobuf-lite, with UNRECOGNIZED
 * reserved for numbers this code does not know. forNumber is the number-to-constant lookup,
 * internalValueMap exposes it to the runtime, and getNumber goes the other way but refuses
 * UNRECOGNIZED.
 */
package unnamed;

public enum DequeueReason
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DEQUEUE_REASON_DTO_UNSPECIFIED = 0;</code>
     */
    DEQUEUE_REASON_DTO_UNSPECIFIED(0),
    /**
     * <code>DEQUEUE_REASON_DTO_DRIVER_REQUEST = 1;</code>
     */
    DEQUEUE_REASON_DTO_DRIVER_REQUEST(1),
    /**
     * <code>DEQUEUE_REASON_DTO_ORDER_ACCEPTED = 2;</code>
     */
    DEQUEUE_REASON_DTO_ORDER_ACCEPTED(2),
    /**
     * <code>DEQUEUE_REASON_DTO_ORDER_FROM_QUEUE_SUGGESTED = 3;</code>
     */
    DEQUEUE_REASON_DTO_ORDER_FROM_QUEUE_SUGGESTED(3),
    /**
     * <code>DEQUEUE_REASON_DTO_DEVICE_STATUS_OFFLINE = 4;</code>
     */
    DEQUEUE_REASON_DTO_DEVICE_STATUS_OFFLINE(4),
    /**
     * <code>DEQUEUE_REASON_DTO_INVALID_OPERATION_MODE = 5;</code>
     */
    DEQUEUE_REASON_DTO_INVALID_OPERATION_MODE(5),
    /**
     * <code>DEQUEUE_REASON_DTO_OFFER_DISABLED = 6;</code>
     */
    DEQUEUE_REASON_DTO_OFFER_DISABLED(6),
    /**
     * <code>DEQUEUE_REASON_DTO_DRIVER_OUT_OF_SECTOR = 7;</code>
     */
    DEQUEUE_REASON_DTO_DRIVER_OUT_OF_SECTOR(7),
    /**
     * <code>DEQUEUE_REASON_DTO_ORDER_OFFER_REJECTED = 8;</code>
     */
    DEQUEUE_REASON_DTO_ORDER_OFFER_REJECTED(8),
    /**
     * <code>DEQUEUE_REASON_DTO_SECTOR_QUEUE_DISABLED = 9;</code>
     */
    DEQUEUE_REASON_DTO_SECTOR_QUEUE_DISABLED(9),
    /**
     * forNumber never returns this constant, so a caller that needs a non-null value for an
     * unknown number has to substitute it, as the converter in OrderUpdate does for another enum.
     */
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // forNumber(-1) returns null, so writing -1 would not round-trip; throwing reports the
        // misuse immediately.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static DequeueReason forNumber(int value) {
        switch (value) {
            case 0: return DEQUEUE_REASON_DTO_UNSPECIFIED;
            case 1: return DEQUEUE_REASON_DTO_DRIVER_REQUEST;
            case 2: return DEQUEUE_REASON_DTO_ORDER_ACCEPTED;
            case 3: return DEQUEUE_REASON_DTO_ORDER_FROM_QUEUE_SUGGESTED;
            case 4: return DEQUEUE_REASON_DTO_DEVICE_STATUS_OFFLINE;
            case 5: return DEQUEUE_REASON_DTO_INVALID_OPERATION_MODE;
            case 6: return DEQUEUE_REASON_DTO_OFFER_DISABLED;
            case 7: return DEQUEUE_REASON_DTO_DRIVER_OUT_OF_SECTOR;
            case 8: return DEQUEUE_REASON_DTO_ORDER_OFFER_REJECTED;
            case 9: return DEQUEUE_REASON_DTO_SECTOR_QUEUE_DISABLED;
            // Any number outside 0 to 9 yields null, including -1; for example forNumber(10)
            // returns null, not UNRECOGNIZED.
            default: return null;
        }
    }

    /**
     * Delegates to forNumber, so the runtime sees the same null result for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
            DequeueReason> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DequeueReason>() {
                @Override
                public DequeueReason findValueByNumber(int number) {
                    return DequeueReason.forNumber(number);
                }
            };


    private final int value;

    private DequeueReason(int value) {
        this.value = value;
    }
}
