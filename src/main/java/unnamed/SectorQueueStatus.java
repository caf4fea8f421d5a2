/*
 * Protobuf lite message reporting a sector queue: a String sector id (field 1), an int position
 * (2), an int queue size (3), a boolean at field 103 and a String uid at field 1002. Callers
 * decode bytes with parseFrom and read the fields through getters. There is no presence tracking,
 * so unset numbers read as 0, the boolean reads as false and the strings are non-null.
 * dynamicMethod serves GeneratedMessageLite's requests for instances, builders, schema and a
 * lazily built parser, all rooted in the DEFAULT_INSTANCE registered by the static block.
 */
package unnamed;

public final class SectorQueueStatus extends com.google.protobuf.GeneratedMessageLite<SectorQueueStatus, SectorQueueStatus.SectorQueueStatusBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static volatile com.google.protobuf.Parser<SectorQueueStatus> PARSER;
    private int position_;
    private int queueSize_;
    private boolean requireDeliveryConfirmation_;
    /**
     * Both String fields start non-null, so getSectorId and getUid never return null on a default
     * instance.
     */
    private String sectorId_ = "";
    private String uid_ = "";
    public static final int SECTOR_ID_FIELD_NUMBER         = 1;
    public static final int POSITION_FIELD_NUMBER          = 2;
    public static final int QUEUE_SIZE_FIELD_NUMBER        = 3;
    /**
     * These are the same numbers, 103 and 1002, that RegionRequest uses for its matching fields;
     * changing them alters how encoded bytes map onto fields.
     */
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER               = 1002;
    private static final SectorQueueStatus DEFAULT_INSTANCE = new SectorQueueStatus();

    static { com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SectorQueueStatus.class, DEFAULT_INSTANCE); }

    private SectorQueueStatus() {}

    static SectorQueueStatus defaultInstance() { return DEFAULT_INSTANCE; }

    public String getSectorId() { return sectorId_; }
    public int getPosition() { return position_; }
    public int getQueueSize() { return queueSize_; }
    public boolean getRequireDeliveryConfirmation() { return requireDeliveryConfirmation_; }
    public String getUid() { return uid_; }

    /**
     * Throws InvalidProtocolBufferException when data is not a valid encoding of this message.
     */
    public static SectorQueueStatus parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke,
                                Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SectorQueueStatus();
            case NEW_BUILDER:
                return new SectorQueueStatusBuilder();
            case BUILD_MESSAGE_INFO: {
                // The names are in field-number order 1, 2, 3, 103, 1002 and are paired with info
                // by position.
                Object[] objects = new Object[]{"sectorId_", "position_", "queueSize_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\5\0\0\1\u03ea\5\0\0\0\1\u0208\2\4\3\4\147\7\u03ea\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                com.google.protobuf.Parser<SectorQueueStatus> parser = PARSER;
                // The fast path returns the cached parser without locking, and the synchronized
                // second check covers two threads that both saw null.
                if (parser == null) {
                    synchronized (SectorQueueStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<SectorQueueStatus>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public static final class SectorQueueStatusBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<SectorQueueStatus, SectorQueueStatusBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {
        private SectorQueueStatusBuilder() {
            super(SectorQueueStatus.defaultInstance());
        }
    }
}
