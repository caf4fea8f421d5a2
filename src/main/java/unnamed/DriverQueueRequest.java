/*
 * A protobuf lite message with a sector id string, two enum values kept as raw wire numbers, a
 * delivery-confirmation flag and a uid. Callers obtain it through parseFrom and read it through
 * the getters. The protobuf lite runtime reaches the private fields through dynamicMethod, which
 * supplies the field layout, the shared default instance and a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class DriverQueueRequest extends
        com.google.protobuf.GeneratedMessageLite<
                DriverQueueRequest, DriverQueueRequest.Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Both enum fields start at wire number 0 and both strings start empty, so a default message
     * yields empty strings rather than null.
     */
    private DriverQueueRequest() {
        sectorId_ = "";
        dequeueReason_ = 0;
        driverQueueStatus_ = 0;
        uid_ = "";
    }

    public static final int SECTOR_ID_FIELD_NUMBER = 1;
    private String sectorId_;

    public String getSectorId() {
        return sectorId_;
    }

    public static final int DEQUEUE_REASON_FIELD_NUMBER = 2;
    private int dequeueReason_;

    /**
     * If dequeueReason_ holds a number that DequeueReason.forNumber does not list, the lookup
     * returns null and this getter returns UNRECOGNIZED in its place, so the result is never null.
     */
    public DequeueReason getDequeueReason() {
        DequeueReason result = DequeueReason.forNumber(dequeueReason_);
        return result == null ? DequeueReason.UNRECOGNIZED : result;
    }

    public static final int DRIVER_QUEUE_STATUS_FIELD_NUMBER = 3;
    private int driverQueueStatus_;

    /**
     * Uses the same null-to-UNRECOGNIZED fallback as getDequeueReason, here for DriverQueueStatus.
     */
    public DriverQueueStatus getDriverQueueStatus() {
        DriverQueueStatus result = DriverQueueStatus.forNumber(driverQueueStatus_);
        return result == null ? DriverQueueStatus.UNRECOGNIZED : result;
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }


    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DriverQueueRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These field names must stay in step with the encoded info string passed
                // alongside them.
                Object[] objects = new Object[]{"sectorId_", "dequeueReason_", "driverQueueStatus_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\5\0\0\1\u03ea\5\0\0\0\1\u0208\2\14\3\14\147\7\u03ea\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Creates the shared parser lazily with double-checked locking. PARSER is
                // volatile, so a parser published inside the lock is visible to threads that skip
                // the lock.
                com.google.protobuf.Parser<DriverQueueRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (DriverQueueRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached only for operations the switch does not handle.
        throw new UnsupportedOperationException();
    }

    static DriverQueueRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private static final DriverQueueRequest DEFAULT_INSTANCE;

    private static volatile com.google.protobuf.Parser<DriverQueueRequest> PARSER;

    static {
        // Built with the private constructor and registered with GeneratedMessageLite by class
        // before it is stored.
        DriverQueueRequest defaultInstance = new DriverQueueRequest();
        GeneratedMessageLite.registerDefaultInstance(
                DriverQueueRequest.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static DriverQueueRequest parseFrom(
            byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Delegates to the runtime with DEFAULT_INSTANCE as the template; malformed input raises
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DriverQueueRequest, Builder> implements
            com.google.protobuf.MessageLiteOrBuilder {
        // Construct using defaultInstance().
        private Builder() {
            super(defaultInstance());
        }

    }
}
