/*
 * Carries a uid string and a delivery-confirmation flag as a protobuf-lite message that callers
 * decode with parseFrom and read through its two getters. Parsing, builder creation and schema
 * lookup are all dispatched through dynamicMethod, which relies on the default instance the static
 * block creates and registers when the class loads.
 */
package unnamed;

@SuppressWarnings("all")
public final class DeliveryConfirmation extends com.google.protobuf.GeneratedMessageLite<DeliveryConfirmation, DeliveryConfirmation.DeliveryConfirmationBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  /**
   * These are the wire tags the fields use, 1002 and 103; changing either makes fields from other
   * senders be treated as unknown and skipped.
   */
  public static final int UID_FIELD_NUMBER = 1002;
  private String uid_;
  public static final int REQUIRE_DELIVERY_CONFIRMATION_FIELD_NUMBER = 103;
  private boolean requireDeliveryConfirmation_;
  private static final DeliveryConfirmation DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<DeliveryConfirmation> PARSER;

  private DeliveryConfirmation() {
    this.uid_ = "";
  }

  public boolean getRequireDeliveryConfirmation() {
    return this.requireDeliveryConfirmation_;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new DeliveryConfirmation();
      case NEW_BUILDER:
        return new DeliveryConfirmation.DeliveryConfirmationBuilder();
      case BUILD_MESSAGE_INFO:
        // Listed by ascending field number, 103 before 1002, not by declaration order; this array
        // and the info string must change together.
        Object[] objects = new Object[]{"requireDeliveryConfirmation_", "uid_"};
        String info = "\0\2\0\0\147\u03ea\2\0\0\0\147\7\u03ea\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.protobuf.Parser<DeliveryConfirmation> parser = PARSER;
        if (parser == null) {
          synchronized(DeliveryConfirmation.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // A constant 1 means the initialization check always passes, so a message is never
        // rejected for missing fields; the matching SET case has nothing to store.
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static DeliveryConfirmation internalDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Decodes a whole byte array against the default instance; malformed input throws
   * InvalidProtocolBufferException, while an empty array yields uid "" and the flag false.
   */
  public static DeliveryConfirmation parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public String getUid() {
    return this.uid_;
  }

  static {
    DEFAULT_INSTANCE = new DeliveryConfirmation();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(DeliveryConfirmation.class, DEFAULT_INSTANCE);
  }


  public static final class DeliveryConfirmationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<DeliveryConfirmation, DeliveryConfirmation.DeliveryConfirmationBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private DeliveryConfirmationBuilder() {
      super(DeliveryConfirmation.internalDefaultInstance());
    }
  }
}
