/*
 * Describes why something was rejected as a protobuf lite message with one reason type and a
 * repeated list of rejection reasons. Both are held as raw wire numbers and converted to
 * ReasonType and RejectionReason2 only when read. Numbers that the enums lack are shown as
 * UNRECOGNIZED. Instances, builders and the parser come from dynamicMethod, which the runtime
 * calls with the default instance registered in the static block as the template.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Protobuf lite message with a reason type and a list of rejection reasons.
 */
public final class RejectionInfo extends
        GeneratedMessageLite<
                RejectionInfo, RejectionInfo.Builder> implements
        MessageLiteOrBuilder {
    private RejectionInfo() {
        // Starts with an empty int list, so getReasonsList returns an empty list rather than
        // failing on null.
        reasons_ = emptyIntList();
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    public ReasonType getType() {
        // A null from forNumber means the number is unknown; it becomes UNRECOGNIZED, so callers
        // get a non-null value.
        ReasonType result = ReasonType.forNumber(type_);
        return result == null ? ReasonType.UNRECOGNIZED : result;
    }

    public static final int REASONS_FIELD_NUMBER = 2;
    /**
     * Holds the reason numbers as read from the wire. Repeated entries and unknown numbers are
     * kept as they are.
     */
    private Internal.IntList reasons_;

    // Maps stored wire numbers to enum values, unknown numbers become UNRECOGNIZED
    private static final Internal.ListAdapter.Converter<Integer, RejectionReason2>
            reasons_converter_ =
            new Internal.ListAdapter.Converter<Integer, RejectionReason2>() {
                @Override
                public RejectionReason2 convert(Integer from) {
                    RejectionReason2 result = RejectionReason2.forNumber(from);
                    return result == null ? RejectionReason2.UNRECOGNIZED : result;
                }
            };

    /**
     * Returns a view over reasons_ that converts each element with reasons_converter_ as it is
     * read, so reads reflect the stored numbers. An empty reasons_ gives an empty view.
     */
    public List<RejectionReason2> getReasonsList() {
        return new Internal.ListAdapter<
                Integer, RejectionReason2>(reasons_, reasons_converter_);
    }

    private int reasonsMemoizedSerializedSize;

    static RejectionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Hooks used by the protobuf lite runtime to build, describe and parse this message
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RejectionInfo();
            }
            case NEW_BUILDER: {
                return new RejectionInfo.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // These names must match the declared fields, since the runtime finds the fields
                // by name.
                Object[] objects = new Object[]{"type_", "reasons_"};
                String info = "\0\2\0\0\1\2\2\0\1\0\1\14\2\54";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RejectionInfo> parser = PARSER;
                // Creates the parser lazily under the class lock. The second read inside the lock
                // stops a parser from being built twice.
                if (parser == null) {
                    synchronized (RejectionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RejectionInfo, RejectionInfo.Builder>
            implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    private static volatile Parser<RejectionInfo> PARSER;

    private static final RejectionInfo DEFAULT_INSTANCE;

    static {
        // The instance is created before it is registered, so the runtime finds a complete default
        // instance for RejectionInfo.
        RejectionInfo defaultInstance = new RejectionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RejectionInfo.class, defaultInstance);
    }
}
