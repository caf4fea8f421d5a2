/*
 * Pairs an order's current and new OrderInfo snapshots in one immutable protobuf lite message,
 * together with a delivery-confirmation flag and a uid. parseFrom decodes bytes through the
 * runtime, which obtains fresh instances, the field layout and the shared parser from
 * dynamicMethod and writes the private fields. getCurrentState and getNewState fall back to
 * OrderInfo's default instance when a snapshot is absent. Callers comparing the two therefore
 * cannot tell an absent state from an all-default one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StateChange extends GeneratedMessageLite<StateChange, StateChange.Builder> implements MessageLiteOrBuilder {
    /**
     * These are wire tags; renumbering any of them breaks decoding of bytes that peers have
     * already written.
     */
    public static final int CURRENT_STATE_FIELD_NUMBER = 1;
    public static final int NEW_STATE_FIELD_NUMBER = 2;
    private static volatile Parser<StateChange> PARSER = null;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int UID_FIELD_NUMBER = 1002;
    /**
     * This must come before the static block so that the block registers a real instance rather
     * than null.
     */
    private static final StateChange DEFAULT_INSTANCE = new StateChange();
    private int bitField0_;
    /**
     * Both snapshots stay null until parsing sets them, and the getters hide that null behind the
     * default instance.
     */
    private OrderInfo currentState_;
    private OrderInfo newState_;
    private boolean requireDeliveryConfirmation_;
    private String uid_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StateChange.class, DEFAULT_INSTANCE);
    }

    private StateChange() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StateChange();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names match the encoded layout's field order: the two snapshots first, then
                // the flag, then the uid.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\u03ea\4\0\0\0\1\11\2\11\147\7\u03ea\u0208", new Object[]{"currentState_", "newState_", "requireDeliveryConfirmation_", "uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the class means concurrent first calls all receive the
                // same parser.
                Parser<StateChange> parser = PARSER;
                if (parser == null) {
                    synchronized (StateChange.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // No required fields exist, so the initialized check always succeeds.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static StateChange defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StateChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException; fields missing from the input keep
        // their defaults.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public OrderInfo getCurrentState() {
        OrderInfo orderInfo = this.currentState_;
        // Returns OrderInfo's default instance rather than null when no current state was parsed.
        return orderInfo == null ? OrderInfo.getDefaultInstance() : orderInfo;
    }

    public OrderInfo getNewState() {
        OrderInfo orderInfo = this.newState_;
        // The same null fallback applies to the new state.
        return orderInfo == null ? OrderInfo.getDefaultInstance() : orderInfo;
    }

    public boolean getRequireDeliveryConfirmation() {
        return this.requireDeliveryConfirmation_;
    }

    public String getUid() {
        return this.uid_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StateChange, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            // The builder is seeded with the shared default instance.
            super(StateChange.defaultInstance());
        }
    }
}
