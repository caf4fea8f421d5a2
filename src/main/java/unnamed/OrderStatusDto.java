/*
 * Maps order-status wire numbers to enum constants for protobuf lite. forNumber turns a number
 * into a constant or into null, and getNumber turns a constant back into its number. Message
 * getters such as OrderStatusUpdate2.getStatus replace a null from forNumber with UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * Order statuses with their wire numbers.
 */
public enum OrderStatusDto
        implements Internal.EnumLite {
    /**
     * <code>ORDER_STATUS_DTO_UNSPECIFIED = 0;</code>
     */
    ORDER_STATUS_DTO_UNSPECIFIED(0),
    /**
     * <code>ORDER_STATUS_DTO_ACCEPTED = 3;</code>
     */
    ORDER_STATUS_DTO_ACCEPTED(3),
    /**
     * <code>ORDER_STATUS_DTO_ARRIVED = 4;</code>
     */
    ORDER_STATUS_DTO_ARRIVED(4),
    /**
     * <code>ORDER_STATUS_DTO_RUNNING = 5;</code>
     */
    ORDER_STATUS_DTO_RUNNING(5),
    /**
     * <code>ORDER_STATUS_DTO_COMPLETED = 6;</code>
     */
    ORDER_STATUS_DTO_COMPLETED(6),
    /**
     * <code>ORDER_STATUS_DTO_CANCELED = 7;</code>
     */
    ORDER_STATUS_DTO_CANCELED(7),
    /**
     * <code>ORDER_STATUS_DTO_WAITING_FOR_PROCESSING = 8;</code>
     */
    ORDER_STATUS_DTO_WAITING_FOR_PROCESSING(8),
    /**
     * Stands in for numbers that forNumber does not know. Its -1 is not a wire value, so getNumber
     * refuses it.
     */
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws rather than returning -1, so UNRECOGNIZED cannot be mistaken for a real status
        // number.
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
    public static OrderStatusDto forNumber(int value) {
        // Numbers 1 and 2, and any number below 0 or above 8, fall to the default case and return
        // null. For example, forNumber(2) is null while forNumber(7) is ORDER_STATUS_DTO_CANCELED.
        switch (value) {
            case 0:
                return ORDER_STATUS_DTO_UNSPECIFIED;
            case 3:
                return ORDER_STATUS_DTO_ACCEPTED;
            case 4:
                return ORDER_STATUS_DTO_ARRIVED;
            case 5:
                return ORDER_STATUS_DTO_RUNNING;
            case 6:
                return ORDER_STATUS_DTO_COMPLETED;
            case 7:
                return ORDER_STATUS_DTO_CANCELED;
            case 8:
                return ORDER_STATUS_DTO_WAITING_FOR_PROCESSING;
            default:
                return null;
        }
    }

    private static final Internal.EnumLiteMap<
            OrderStatusDto> internalValueMap =
            new Internal.EnumLiteMap<OrderStatusDto>() {
                @Override
                public OrderStatusDto findValueByNumber(int number) {
                    return OrderStatusDto.forNumber(number);
                }
            };


    /**
     * The wire number given to each constant; UNRECOGNIZED holds -1.
     */
    private final int value;

    OrderStatusDto(int value) {
        this.value = value;
    }
}
