/*
 * Maps the reminder kind read by OrderStatusReminderDto between the wire numbers 0, 1 and 2 and
 * enum constants. forNumber goes from number to constant and getNumber goes back, while
 * UNRECOGNIZED stands for every other number.
 */
package unnamed;

public enum OrderStatusReminderTypeDto
        implements com.google.protobuf.Internal.EnumLite {
    ORDER_STATUS_REMINDER_TYPE_DTO_UNSPECIFIED(0),
    ORDER_STATUS_REMINDER_TYPE_DTO_ARRIVED(1),
    ORDER_STATUS_REMINDER_TYPE_DTO_COMPLETED(2),
    /**
     * forNumber never returns this constant; callers such as getType substitute it when forNumber
     * gives null.
     */
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so asking for one throws instead of handing out
        // -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static OrderStatusReminderTypeDto forNumber(int value) {
        switch (value) {
            case 0:
                return ORDER_STATUS_REMINDER_TYPE_DTO_UNSPECIFIED;
            case 1:
                return ORDER_STATUS_REMINDER_TYPE_DTO_ARRIVED;
            case 2:
                return ORDER_STATUS_REMINDER_TYPE_DTO_COMPLETED;
            default:
                // Returns null rather than UNRECOGNIZED, which lets each caller tell an unknown
                // number apart and choose its own fallback.
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            OrderStatusReminderTypeDto> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    OrderStatusReminderTypeDto>() {
                @Override
                public OrderStatusReminderTypeDto findValueByNumber(int number) {
                    return OrderStatusReminderTypeDto.forNumber(number);
                }
            };

    private final int value;

    private OrderStatusReminderTypeDto(int value) {
        this.value = value;
    }
}
