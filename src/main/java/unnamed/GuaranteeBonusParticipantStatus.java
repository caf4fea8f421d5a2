/*
 * Enumerates a guarantee bonus participant's status as the wire numbers 0 to 2, with UNRECOGNIZED
 * marking values outside that set. forNumber decodes a number into a constant, getNumber encodes
 * it back, and valueFinder lets the protobuf lite runtime reach forNumber.
 */
package unnamed;

public enum GuaranteeBonusParticipantStatus
        implements com.google.protobuf.Internal.EnumLite {
    GUARANTEE_BONUS_PARTICIPANT_STATUS_UNSPECIFIED(0),
    GUARANTEE_BONUS_PARTICIPANT_STATUS_ACTIVE(1),
    GUARANTEE_BONUS_PARTICIPANT_STATUS_DELETED(2),
    UNRECOGNIZED(-1),
    ;

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED so that its -1 marker is never used as a status number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Returns null for anything other than 0, 1 or 2. For example, forNumber(2) gives DELETED, and
     * forNumber(3) gives null.
     */
    public static GuaranteeBonusParticipantStatus forNumber(int value) {
        switch (value) {
            case 0:
                return GUARANTEE_BONUS_PARTICIPANT_STATUS_UNSPECIFIED;
            case 1:
                return GUARANTEE_BONUS_PARTICIPANT_STATUS_ACTIVE;
            case 2:
                return GUARANTEE_BONUS_PARTICIPANT_STATUS_DELETED;
            default:
                return null;
        }
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            GuaranteeBonusParticipantStatus> valueFinder =
            new com.google.protobuf.Internal.EnumLiteMap<
                    GuaranteeBonusParticipantStatus>() {
                @Override
                public GuaranteeBonusParticipantStatus findValueByNumber(int number) {
                    return GuaranteeBonusParticipantStatus.forNumber(number);
                }
            };

    private final int value;

    private GuaranteeBonusParticipantStatus(int value) {
        this.value = value;
    }
}
