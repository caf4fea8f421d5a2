/*
 * Holds two strings, a code text and its comment, as a protobuf-lite message whose field numbers
 * are 1 and 2. The protobuf runtime drives parsing and building through dynamicMethod, which
 * returns a fresh instance, a Builder, the field metadata, the shared default instance or a parser
 * created on first use. The static block creates and registers DEFAULT_INSTANCE, and both the
 * Builder and the parser start from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CodeComment extends
    GeneratedMessageLite<
        CodeComment, CodeComment.Builder> implements
    MessageLiteOrBuilder {
  /**
   * Both strings start empty, so getCode and getComment return a non-null value even when the
   * input carried neither field.
   */
  private CodeComment() {
    code_ = "";
    comment_ = "";
  }
  public static final int CODE_FIELD_NUMBER = 1;
  private String code_;
  /**
   * @return The code.
   */
  public String getCode() {
    return code_;
  }

  public static final int COMMENT_FIELD_NUMBER = 2;
  private String comment_;
  /**
   * @return The comment.
   */
  public String getComment() {
    return comment_;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CodeComment();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The runtime looks these private fields up by name, so renaming code_ or comment_
          // without changing this array breaks parsing and serialization.
          Object[] objects = new Object[]{"code_", "comment_"};
          String info =
              "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CodeComment> parser = PARSER;
        // Double-checked locking: the volatile PARSER is read once into a local. Only a caller
        // that still finds it null inside the class lock creates the parser, so every caller
        // shares one parser.
        if (parser == null) {
          synchronized (CodeComment.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CodeComment>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    // The message has no required fields, so there is no initialization state to store and this
    // call does nothing.
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final CodeComment DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CodeComment();
    GeneratedMessageLite.registerDefaultInstance(
        CodeComment.class, DEFAULT_INSTANCE);
  }

  private static volatile Parser<CodeComment> PARSER;

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CodeComment, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static CodeComment defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
}
