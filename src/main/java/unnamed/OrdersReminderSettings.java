/*
 * Protobuf-lite message holding two boolean flags under field numbers 1 and 2, exposed only
 * through getters. parseFrom passes the bytes and DEFAULT_INSTANCE to GeneratedMessageLite. The
 * runtime then drives dynamicMethod for blank instances, the field layout and a lazily built
 * shared parser. All of these paths depend on DEFAULT_INSTANCE, which the static initializer
 * creates and registers when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class OrdersReminderSettings extends
        GeneratedMessageLite<OrdersReminderSettings, OrdersReminderSettings.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Nothing needs setting up, because both booleans already default to false.
     */
    private OrdersReminderSettings() {

    }

    public static final int ACCEPTED_TO_ARRIVED_ENABLED_FIELD_NUMBER = 1;
    /**
     * Reads false both when the input sets it to false and when field 1 is absent, so a caller
     * cannot tell those two cases apart.
     */
    private boolean acceptedToArrivedEnabled_;

    public boolean getAcceptedToArrivedEnabled() {
        return acceptedToArrivedEnabled_;
    }

    public static final int RUNNING_TO_COMPLETED_ENABLED_FIELD_NUMBER = 2;
    private boolean runningToCompletedEnabled_;

    public boolean getRunningToCompletedEnabled() {
        return runningToCompletedEnabled_;
    }

    public static OrdersReminderSettings parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OrdersReminderSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<OrdersReminderSettings, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OrdersReminderSettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // The names must match the two private fields exactly, because the runtime binds
                // each entry to the field of that name.
                Object[] objects = new Object[]{"acceptedToArrivedEnabled_", "runningToCompletedEnabled_"};
                String info = "\0\2\0\0\1\2\2\0\0\0\1\7\2\7";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<OrdersReminderSettings> parser = PARSER;
                // The volatile field is read into a local, and the lock is taken only while it is
                // still null, so at most one parser gets published and then shared.
                if (parser == null) {
                    synchronized (OrdersReminderSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<OrdersReminderSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports every instance as initialized, since this message defines no
                // required-field check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final OrdersReminderSettings DEFAULT_INSTANCE;

    static {
        // Runs once when the class loads. getDefaultInstance, parseFrom and the Builder
        // constructor all read this instance, so it must be set before any of them is called.
        DEFAULT_INSTANCE = new OrdersReminderSettings();
        GeneratedMessageLite.registerDefaultInstance(OrdersReminderSettings.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<OrdersReminderSettings> PARSER;
}
