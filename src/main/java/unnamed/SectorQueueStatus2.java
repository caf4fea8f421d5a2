/*
 * Reports a place in a sector's queue as a protocol buffer lite message: sector id, position,
 * queue size, a delivery-confirmation flag and a uid. parseFrom decodes bytes through the runtime,
 * which creates the mutable instance and reads the field layout via dynamicMethod. All of this is
 * tied to the default instance from the static block. The nested builder is named
 * SectorQueueStatusBuilder, without the 2 that ends the message class name.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SectorQueueStatus2 extends
        GeneratedMessageLite<SectorQueueStatus2, SectorQueueStatus2.SectorQueueStatusBuilder> implements MessageLiteOrBuilder {
    private static final SectorQueueStatus2 DEFAULT_INSTANCE;
    public static final int SECTOR_ID_FIELD_NUMBER = 1;
    public static final int POSITION_FIELD_NUMBER = 2;
    public static final int QUEUE_SIZE_FIELD_NUMBER = 3;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    private static volatile Parser<SectorQueueStatus2>
            PARSER;
    /**
     * Absent numbers read as 0. For example, parsing an empty array gives position 0 and queue
     * size 0, so a zero position cannot by itself tell a real entry from a missing one.
     */
    private int position_;
    private int queueSize_;
    private String sectorId_;
    private boolean requireDeliveryConfirmation_;
    private String uid_;

    private SectorQueueStatus2() {
        // Both string fields start empty, so getSectorId and getUid never return null.
        this.sectorId_ = "";
        this.uid_ = "";
    }

    static SectorQueueStatus2 getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static SectorQueueStatus2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException for bytes that are not a valid encoding of this
        // message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public int getPosition() {
        return position_;
    }

    public int getQueueSize() {
        return queueSize_;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getSectorId() {
        return sectorId_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SectorQueueStatus2();
            case NEW_BUILDER:
                return new SectorQueueStatus2.SectorQueueStatusBuilder();
            case BUILD_MESSAGE_INFO:
                // Names are matched positionally with the info string, which lists the fields in
                // tag order from sectorId_ at 1 to uid_ at 1002.
                Object[] objects = new Object[]{"sectorId_", "position_", "queueSize_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\5\0\0\1\u03ea\5\0\0\0\1\u0208\2\4\3\4\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SectorQueueStatus2> parser =
                        PARSER;
                // The unlocked check avoids synchronization after the first call. The locked
                // re-check ensures one parser per class even when threads race.
                if (parser == null) {
                    synchronized (SectorQueueStatus2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reported as initialized unconditionally; there are no fields it checks.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The class initializer runs this before parseFrom or the builder can reach
        // DEFAULT_INSTANCE, so neither sees null.
        DEFAULT_INSTANCE = new SectorQueueStatus2();
        GeneratedMessageLite.registerDefaultInstance(SectorQueueStatus2.class, DEFAULT_INSTANCE);
    }

    public static final class SectorQueueStatusBuilder extends
            GeneratedMessageLite.Builder<SectorQueueStatus2, SectorQueueStatus2.SectorQueueStatusBuilder> implements MessageLiteOrBuilder {
        private SectorQueueStatusBuilder() {
            // Builders start from the shared default instance and are created only via
            // NEW_BUILDER.
            super(SectorQueueStatus2.getDefaultInstanceInternal());
        }
    }
}
