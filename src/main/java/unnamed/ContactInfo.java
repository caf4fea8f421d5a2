/*
 * Holds a contact's name and phone number as a two-string protobuf-lite message. Parsing, building
 * and default handling all go through dynamicMethod. The static block creates and registers the
 * shared empty instance, and the builder, parser and schema lookup all start from it, so it must
 * exist before any of them is used.
 */
package unnamed;

@SuppressWarnings("all")
public final class ContactInfo extends com.google.protobuf.GeneratedMessageLite<ContactInfo, ContactInfo.ContactInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;
  public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
  private String phoneNumber_;
  private static final ContactInfo DEFAULT_INSTANCE;
  private static volatile com.google.protobuf.Parser<ContactInfo> PARSER;

  /**
   * Both strings start as empty rather than null, so a fresh or default message reads as two empty
   * strings.
   */
  private ContactInfo() {
    this.name_ = "";
    this.phoneNumber_ = "";
  }

  static ContactInfo internalDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ContactInfo();
      case NEW_BUILDER:
        return new ContactInfo.ContactInfoBuilder();
      case BUILD_MESSAGE_INFO:
        // Field names are listed in ascending field-number order, 1 then 2, and must stay in step
        // with the info string; renaming or reordering one without the other breaks parsing.
        Object[] objects = new Object[]{"name_", "phoneNumber_"};
        String info = "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        com.google.protobuf.Parser<ContactInfo> parser = PARSER;
        if (parser == null) {
          // The second read of the volatile PARSER inside the lock means only one parser is ever
          // stored, even when threads race here.
          synchronized(ContactInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    DEFAULT_INSTANCE = new ContactInfo();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ContactInfo.class, DEFAULT_INSTANCE);
  }


  public static final class ContactInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ContactInfo, ContactInfo.ContactInfoBuilder> implements com.google.protobuf.MessageLiteOrBuilder {

    private ContactInfoBuilder() {
      super(ContactInfo.internalDefaultInstance());
    }
  }
}
