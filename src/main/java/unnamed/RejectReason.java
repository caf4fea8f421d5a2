/*
 * Wraps one reject reason number as a protocol buffer lite message with a single int field.
 * dynamicMethod supplies the runtime with new instances, builders, the one-field layout and a
 * lazily created shared parser. All of these are based on the default instance made in the static
 * block, whose reason is 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RejectReason extends
        GeneratedMessageLite<RejectReason, RejectReason.RejectReasonBuilder> implements MessageLiteOrBuilder {
    private static final RejectReason DEFAULT_INSTANCE;
    public static final int REASON_FIELD_NUMBER = 1;
    private static volatile Parser<RejectReason>
            PARSER;
    private int reason_;

    /**
     * Nothing needs setting here: reason_ starts at 0, which is also what getReason reports when
     * the field is absent from the input.
     */
    private RejectReason() {
    }

    static RejectReason getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static RejectReason getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getReason() {
        // Returns the plain int. No enum mapping is applied, so any value, including a negative
        // one, is passed through as received.
        return reason_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RejectReason();
            case NEW_BUILDER:
                return new RejectReason.RejectReasonBuilder();
            case BUILD_MESSAGE_INFO:
                // The single name must stay paired with the single field in the info string.
                Object[] objects = new Object[]{"reason_"};
                String info = "\0\1\0\0\1\1\1\0\0\0\1\4";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<RejectReason> parser =
                        PARSER;
                // Only the first caller that finds PARSER null takes the lock. The second read
                // inside it keeps a racing thread from replacing the stored parser.
                if (parser == null) {
                    synchronized (RejectReason.class) {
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
                // Always reports initialized; with one plain int field there is nothing to check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned here once and is then shared by the parser, the builders
        // and getDefaultInstance.
        DEFAULT_INSTANCE = new RejectReason();
        GeneratedMessageLite.registerDefaultInstance(RejectReason.class, DEFAULT_INSTANCE);
    }

    public static final class RejectReasonBuilder extends
            GeneratedMessageLite.Builder<RejectReason, RejectReason.RejectReasonBuilder> implements MessageLiteOrBuilder {
        private RejectReasonBuilder() {
            // Starts from the shared default instance; only dynamicMethod's NEW_BUILDER case can
            // construct a builder.
            super(RejectReason.getDefaultInstanceInternal());
        }
    }
}
