/*
 * Holds a client settings message read from protobuf bytes. parseFrom hands the bytes to the
 * protobuf-lite runtime, which fills the private fields of a fresh instance using the layout that
 * dynamicMethod returns for BUILD_MESSAGE_INFO. Getters read those fields directly, and the
 * nested-message getters substitute the other type's default instance when a field is null, so
 * they never return null. The two reporting-period integers track presence through bits in
 * bitField0_, while the nested messages track it through null. The builder declares no setters, so
 * the shown code obtains instances only by parsing or from the shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientSettings extends
        GeneratedMessageLite<ClientSettings, ClientSettings.ClientSettingsBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Starting uid_ as an empty string keeps getUid from returning null when the field is absent.
     */
    private ClientSettings() {
        uid_ = "";
    }

    public static final int UID_FIELD_NUMBER = 1002;
    private String uid_;

    public String getUid() {
        return uid_;
    }

    public static final int REPORTING_PERIOD_IN_SECONDS_MIN_FIELD_NUMBER = 2;
    private int reportingPeriodInSecondsMin_;

    /**
     * Tests bit 0x1 of bitField0_, which separates an explicitly present value from the 0 that the
     * getter returns either way.
     */
    public boolean hasReportingPeriodInSecondsMin() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public int getReportingPeriodInSecondsMin() {
        return reportingPeriodInSecondsMin_;
    }

    public static final int REPORTING_PERIOD_IN_SECONDS_MAX_FIELD_NUMBER = 3;
    private int reportingPeriodInSecondsMax_;

    /**
     * Same check on bit 0x2 for the maximum; the two bits are independent, so the minimum can be
     * present without the maximum.
     */
    public boolean hasReportingPeriodInSecondsMax() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public int getReportingPeriodInSecondsMax() {
        return reportingPeriodInSecondsMax_;
    }

    public static final int IS_DENY_LIST_ENABLED_FIELD_NUMBER = 17;
    private boolean isDenyListEnabled_;

    public boolean getIsDenyListEnabled() {
        return isDenyListEnabled_;
    }

    public static final int IS_CHAT_ENABLED_FIELD_NUMBER = 18;
    private boolean isChatEnabled_;

    public boolean getIsChatEnabled() {
        return isChatEnabled_;
    }

    public static final int PAYMENT_SETTINGS_FIELD_NUMBER = 20;
    private WalletLimits paymentSettings_;

    /**
     * Presence of nested messages is tracked by null rather than by a bit in bitField0_.
     */
    public boolean hasPaymentSettings() {
        return paymentSettings_ != null;
    }

    public WalletLimits getPaymentSettings() {
        // Returns the shared WalletLimits default instead of null, so chained reads work when the
        // field is missing; use hasPaymentSettings to tell absent from empty.
        return paymentSettings_ == null ? WalletLimits.getDefaultInstance() : paymentSettings_;
    }

    public static final int LOW_SPEED_INTERNET_FIELD_NUMBER = 21;
    private boolean lowSpeedInternet_;

    public boolean getLowSpeedInternet() {
        return lowSpeedInternet_;
    }

    public static final int ACTIVITY_SETTINGS_FIELD_NUMBER = 22;
    private PointsSettings activitySettings_;

    public boolean hasActivitySettings() {
        return activitySettings_ != null;
    }

    public PointsSettings getActivitySettings() {
        return activitySettings_ == null ? PointsSettings.getDefaultInstance() : activitySettings_;
    }

    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    private boolean requireDeliveryConfirmation_;

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public static ClientSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Parses against DEFAULT_INSTANCE; malformed bytes raise InvalidProtocolBufferException
        // instead of returning a message.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Single entry point the protobuf-lite runtime calls for reflective needs; any method kind
        // not handled below falls through to UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ClientSettings();
            }
            case NEW_BUILDER: {
                return new ClientSettingsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime matches these names to the private fields above, so renaming a field
                // without updating this array breaks parsing; the list begins with bitField0_, the
                // presence word.
                Object[] objects = new Object[]{"bitField0_", "reportingPeriodInSecondsMin_", "reportingPeriodInSecondsMax_", "isDenyListEnabled_", "isChatEnabled_", "paymentSettings_", "lowSpeedInternet_", "activitySettings_", "requireDeliveryConfirmation_", "uid_"};
                String info =
                        "\0\11\0\1\2\u03ea\11\0\0\0\2\u1004\0\3\u1004\1\21\7\22\7\24\11\25\7\26\11\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // rechecked inside the class lock, so concurrent first calls create only one
                // parser.
                Parser<ClientSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ClientSettings>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports initialized (1); the SET case below stores nothing, so there is
                // no memo to update.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class ClientSettingsBuilder extends
            GeneratedMessageLite.Builder<
                    ClientSettings, ClientSettingsBuilder> implements
            MessageLiteOrBuilder {
        private ClientSettingsBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }
    /**
     * Shared empty message, registered with the runtime in the static block before any parse can
     * use it.
     */
    private static final ClientSettings DEFAULT_INSTANCE;
    static {
        ClientSettings defaultInstance = new ClientSettings();
        GeneratedMessageLite.registerDefaultInstance(
                ClientSettings.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /**
     * Created lazily on the first GET_PARSER call; volatile, so other threads see the fully built
     * parser.
     */
    private static volatile Parser<ClientSettings> PARSER;

    /**
     * Presence bits: 0x1 for the minimum reporting period and 0x2 for the maximum, read by the two
     * has methods.
     */
    private int bitField0_;
}
