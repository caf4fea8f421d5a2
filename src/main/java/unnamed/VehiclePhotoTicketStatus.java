/*
 * Lists the photo-control ticket statuses as a protocol buffer enum, each constant carrying its
 * wire number from 0 to 6. forNumber maps a number back to its constant and returns null for
 * anything else. ValueLookup exposes that same mapping to the runtime through valueMap.
 * UNRECOGNIZED covers numbers outside the list and has no usable number of its own.
 */
package unnamed;

public enum VehiclePhotoTicketStatus implements com.google.protobuf.Internal.EnumLite {
    VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_UNSPECIFIED(0),
    VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_DRAFT(1),
    VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_SENT(2),
    VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_REVIEW(3),
    VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_CLARIFICATION(4),
    VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_APPROVED(5),
    VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_REJECTED(6),
    /**
     * getNumber never returns this -1; it throws for UNRECOGNIZED instead.
     */
    UNRECOGNIZED(-1);
    
    /**
     * Created once in the static block and shared by all lookups.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<VehiclePhotoTicketStatus> valueMap;
    private final int number;

    static class ValueLookup implements com.google.protobuf.Internal.EnumLiteMap<VehiclePhotoTicketStatus> {
        ValueLookup() {
        }

        @Override
        public VehiclePhotoTicketStatus findValueByNumber(int number) {
            // Delegates to forNumber, so the runtime and direct callers see the same mapping,
            // including null for unknown numbers.
            return VehiclePhotoTicketStatus.forNumber(number);
        }
    }

    static {
        valueMap = new ValueLookup();
    }

    @Override
    public final int getNumber() {
        // For example, SENT returns 2, while UNRECOGNIZED throws IllegalArgumentException.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static VehiclePhotoTicketStatus forNumber(int value) {
        switch (value) {
            case 0:
                return VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_UNSPECIFIED;
            case 1:
                return VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_DRAFT;
            case 2:
                return VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_SENT;
            case 3:
                return VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_REVIEW;
            case 4:
                return VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_CLARIFICATION;
            case 5:
                return VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_APPROVED;
            case 6:
                return VEHICLE_PHOTO_CONTROL_TICKET_STATUS_DTO_REJECTED;
            // Numbers outside 0 to 6, such as 7 or -1, give null; in particular, -1 does not map
            // to UNRECOGNIZED.
            default:
                return null;
        }
    }

    private VehiclePhotoTicketStatus(int value) {
        this.number = value;
    }
}
