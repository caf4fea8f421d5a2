/*
 * Defines a protobuf lite message with no fields, so its type is its only content. All runtime
 * behaviour goes through dynamicMethod: it creates instances and builders, supplies the empty
 * schema, returns the shared default instance and lazily builds a single parser. parseFrom hands
 * bytes to that machinery. The static block creates and registers the default instance during
 * class initialization, which comes before any of these calls.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeferredOrder extends
        GeneratedMessageLite<DeferredOrder, DeferredOrder.Builder> implements
        MessageLiteOrBuilder {
    private DeferredOrder() {

    }


    /**
     * Throws InvalidProtocolBufferException on malformed input. An empty array yields a message
     * equal to the default one.
     */
    public static DeferredOrder parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeferredOrder getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<DeferredOrder, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        // Each MethodToInvoke request from the runtime has its own case. A request not listed here
        // leaves the switch and ends in UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeferredOrder();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // The empty objects array matches an info string that describes no fields. If
                // fields are added, both must change together.
                Object[] objects = new Object[]{};
                String info = "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Uses double-checked locking. The volatile PARSER is read once without a lock and
                // rechecked under the class lock only when it is null, so concurrent callers
                // create at most one parser and all of them get that same one.
                Parser<DeferredOrder> parser = PARSER;
                if (parser == null) {
                    synchronized (DeferredOrder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DeferredOrder>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // There are no required fields, so the message always reports itself initialized, and
            // the set request stores nothing.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final DeferredOrder DEFAULT_INSTANCE;

    static {
        // The default instance is registered by class so the runtime can find it. Both the private
        // Builder constructor and parseFrom start from it.
        DEFAULT_INSTANCE = new DeferredOrder();
        GeneratedMessageLite.registerDefaultInstance(DeferredOrder.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<DeferredOrder> PARSER;
}
