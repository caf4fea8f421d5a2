/*
 * Carries one push notification as a protocol buffer lite message: time, text, title, image URL,
 * tag, deep link, a message type and a category, a delivery-confirmation flag and a uid. The
 * message type and category are kept as enum numbers. parseFrom decodes bytes through the runtime,
 * which builds the message via dynamicMethod against the default instance from the static block.
 * Getters read the private fields. The two enum getters turn stored numbers into enum constants,
 * with UNRECOGNIZED for numbers the enum types do not define.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PushNotification extends
        GeneratedMessageLite<PushNotification, PushNotification.PushNotificationBuilder> implements MessageLiteOrBuilder {
    private static final PushNotification DEFAULT_INSTANCE;
    public static final int CATEGORY_FIELD_NUMBER = 5;
    public static final int DEEP_LINK_FIELD_NUMBER = 8;
    public static final int IMAGE_URL_FIELD_NUMBER = 6;
    public static final int MESSAGE_TYPE_FIELD_NUMBER = 3;
    public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
    public static final int TAG_FIELD_NUMBER = 7;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 4;
    public static final int UID_FIELD_NUMBER = 1002;
    private static volatile Parser<PushNotification>
            PARSER;
    /**
     * Enum-valued fields are stored as raw ints, so a number this build's enum types do not know
     * is kept as received rather than dropped.
     */
    private int messageType_;
    private long time_;
    private String text_;
    private String title_;
    private int category_;
    private String imageUrl_;
    private String tag_;
    private String deepLink_;
    private boolean requireDeliveryConfirmation_;
    private String uid_;

    /**
     * Every string field starts empty, so none of the string getters returns null on a fresh or
     * default instance.
     */
    private PushNotification() {
        this.text_ = "";
        this.title_ = "";
        this.imageUrl_ = "";
        this.tag_ = "";
        this.deepLink_ = "";
        this.uid_ = "";
    }

    static PushNotification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PushNotification parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes. Fields missing from the input
        // keep their start values, such as an empty title.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public NotificationCategory getCategory() {
        // For example, a category number NotificationCategory does not define makes forNumber
        // return null, and the caller gets UNRECOGNIZED instead. Code that switches on the result
        // should handle that constant.
        NotificationCategory result = NotificationCategory.forNumber(category_);
        return result == null ? NotificationCategory.UNRECOGNIZED : result;
    }

    public String getDeepLink() {
        return deepLink_;
    }

    public String getImageUrl() {
        return imageUrl_;
    }

    public TextMessageType getMessageType() {
        // Same mapping as getCategory: unknown message type numbers come back as
        // TextMessageType.UNRECOGNIZED, never null.
        TextMessageType result = TextMessageType.forNumber(messageType_);
        return result == null ? TextMessageType.UNRECOGNIZED : result;
    }

    public boolean getRequireDeliveryConfirmation() {
        return requireDeliveryConfirmation_;
    }

    public String getTag() {
        return tag_;
    }

    public String getText() {
        return text_;
    }

    public long getTime() {
        return time_;
    }

    public String getTitle() {
        return title_;
    }

    public String getUid() {
        return uid_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PushNotification();
            case NEW_BUILDER:
                return new PushNotification.PushNotificationBuilder();
            case BUILD_MESSAGE_INFO:
                // This order follows the tag numbers, not the declaration order above: time_ at 1,
                // text_ at 2, messageType_ at 3, and so on up to uid_ at 1002. The runtime pairs
                // these names positionally with the info string.
                Object[] objects = new Object[]{"time_", "text_", "messageType_", "title_", "category_", "imageUrl_", "tag_", "deepLink_", "requireDeliveryConfirmation_", "uid_"};
                String info = "\0\12\0\0\1\u03ea\12\0\0\0\1\2\2\u0208\3\14\4\u0208\5\14\6\u0208\7\u0208\10\u0208\147\7\u03ea\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info,
                        objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<PushNotification> parser =
                        PARSER;
                // Double-checked locking on the class. The volatile PARSER lets the unlocked read
                // see a fully built parser.
                if (parser == null) {
                    synchronized (PushNotification.class) {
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
                // The message is treated as always initialized, and the SET request is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Creates and registers the default instance during class initialization, before any
        // method above can hand it out.
        DEFAULT_INSTANCE = new PushNotification();
        GeneratedMessageLite.registerDefaultInstance(PushNotification.class, DEFAULT_INSTANCE);
    }

    public static final class PushNotificationBuilder extends
            GeneratedMessageLite.Builder<PushNotification, PushNotification.PushNotificationBuilder> implements MessageLiteOrBuilder {
        private PushNotificationBuilder() {
            // Builders start from the default instance and are reachable only through NEW_BUILDER
            // in dynamicMethod.
            super(PushNotification.getDefaultInstance());
        }
    }
}
