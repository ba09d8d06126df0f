/*
 * Defines protobuf-lite messages for analytics data: GA groups a Screen, which wraps a Param
 * holding one screen string, and an Event, which holds an ID string wrapper and a Param with
 * category, action and label strings, while Analytics collects repeated Screen and Event values.
 * Callers set values through each type's Builder, which copies its instance on first write and
 * then calls the message's private setters. writeTo serializes only fields that are set, and
 * getSerializedSize caches the byte count it computes. Parsing goes through parseFrom or parser(),
 * which reach the MERGE_FROM_STREAM branch of dynamicMethod. Every Builder starts from its type's
 * immutable DEFAULT_INSTANCE.
 */
package valvania.nativeapi.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Holds the message types only; the private constructor below keeps it from being instantiated.
 */
public final class AnalyticsOuterClass {
  private AnalyticsOuterClass() {}
  /**
   * No extensions are declared among these messages, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Google Analytics data: screens and events.
   */
  public interface GAOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Has no fields of its own: writeTo emits nothing, the size is always 0 and parsing skips every
   * field, so it mainly serves as the enclosing scope for Screen and Event.
   */
  public  static final class GA extends
      GeneratedMessageLite<
          GA, GA.Builder> implements
      GAOrBuilder {
    /**
     * Private so that new instances come only from DEFAULT_INSTANCE setup and the
     * NEW_MUTABLE_INSTANCE branch of dynamicMethod.
     */
    private GA() {
    }
    public interface ScreenOrBuilder extends
        MessageLiteOrBuilder {
    }
    /**
     * Holds at most one Param sub-message under field 1; an absent Param is kept as null rather
     * than as an empty object.
     */
    public  static final class Screen extends
        GeneratedMessageLite<
            Screen, Screen.Builder> implements
        ScreenOrBuilder {
      private Screen() {
      }
      public interface ParamOrBuilder extends
          MessageLiteOrBuilder {
      }
      /**
       * A single string field; because the empty string is never written, an empty screen and an
       * unset one look the same on the wire and after parsing.
       */
      public  static final class Param extends
          GeneratedMessageLite<
              Param, Param.Builder> implements
          ParamOrBuilder {
        private Param() {
          // Starts at "" rather than null, so writeTo, getSerializedSize and VISIT can call
          // isEmpty without a null check.
          screen_ = "";
        }
        /**
         * Field 1 holding a length-delimited string gives the wire tag (1 << 3) | 2 = 10, the
         * value matched in MERGE_FROM_STREAM.
         */
        public static final int SCREEN_FIELD_NUMBER = 1;
        private String screen_;
        public String getScreen() {
          return screen_;
        }
        /**
         * Private, so only Builder.setScreen reaches it, after copyOnWrite; null is rejected, and
         * the way to clear the field is to set "".
         */
        private void setScreen(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          screen_ = value;
        }
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // Empty strings are skipped to match getSerializedSize, which skips the same case; the
          // two must agree or the written length will not fit the bytes.
          if (!screen_.isEmpty()) {
            output.writeString(1, getScreen());
          }
        }

        public int getSerializedSize() {
          // -1 marks a size not yet computed; once set, the cached value is returned without
          // walking the fields. For screen "home": 1 tag byte + 1 length byte + 4 bytes = 6.
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (!screen_.isEmpty()) {
            size += CodedOutputStream
              .computeStringSize(1, getScreen());
          }
          memoizedSerializedSize = size;
          return size;
        }

        /**
         * Fails with InvalidProtocolBufferException on malformed input, including a screen string
         * that is not valid UTF-8.
         */
        public static Param parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
          // The builder starts from the shared default, so an untouched builder produces a message
          // equal to DEFAULT_INSTANCE.
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Param prototype) {
          // Copies the prototype's values by merging them into a fresh builder; the prototype
          // itself is not changed.
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Each getter reads through to the builder's current instance, and each setter copies that
         * instance before changing it, so messages already built are not affected by later setter
         * calls.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Param, Builder> implements
            ParamOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }

          public String getScreen() {
            return instance.getScreen();
          }
          public Builder setScreen(String value) {
            // Must run before the private setter: the builder may still point at DEFAULT_INSTANCE
            // or at a message it already handed out, and writing into either would change a value
            // others hold.
            copyOnWrite();
            instance.setScreen(value);
            return this;
          }

        }
        /**
         * One switch serves every operation the library asks of this type, with arg0 and arg1 cast
         * differently in each branch.
         */
        protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Param();
            }
            case IS_INITIALIZED: {
              // Returns a non-null result without checking any field, since none here is required.
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              // A lone String field needs no freezing, unlike the lists that Analytics makes
              // immutable.
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              Param other = (Param) arg1;
              // The visitor decides which string is kept; each side's non-empty flag tells it
              // whether that side has a value, which lets the same code serve merging and
              // comparing.
              screen_ = visitor.visitString(!screen_.isEmpty(), screen_,
                  !other.screen_.isEmpty(), other.screen_);
              return this;
            }
            case MERGE_FROM_STREAM: {
              CodedInputStream input =
                  (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
              try {
                boolean done = false;
                while (!done) {
                  // readTag returns 0 once the input is used up, which ends the loop through case
                  // 0.
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    default: {
                      // Unknown fields are skipped and dropped; skipField returns false on an
                      // end-group tag, which also ends this message.
                      if (!input.skipField(tag)) {
                        done = true;
                      }
                      break;
                    }
                    // Tag 10 is field 1 as a length-delimited value; a repeated occurrence
                    // overwrites the earlier string, so the last one wins.
                    case 10: {
                      String s = input.readStringRequireUtf8();

                      screen_ = s;
                      break;
                    }
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // dynamicMethod cannot throw checked exceptions, so parse errors travel wrapped in
                // RuntimeException, carrying the partly filled message through
                // setUnfinishedMessage.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
            // MERGE_FROM_STREAM has no return of its own, so once parsing ends without error
            // control falls into this case and returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              // The parser is created lazily with double-checked locking on the class; PARSER
              // being volatile makes the published instance visible to other threads.
              if (PARSER == null) {    synchronized (Param.class) {
                  if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<Param>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
          }
          // Reached by any operation not handled above.
          throw new UnsupportedOperationException();
        }

        public static final Param DEFAULT_INSTANCE;
        static {
          // Built and frozen once at class load; Builder constructors, getDefaultInstance and
          // parser() all depend on this assignment having happened first.
          DEFAULT_INSTANCE = new Param();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static Param getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Param> PARSER;

        public static Parser<Param> parser() {
          // Dispatches to GET_PARSER through the default instance, so every call after the first
          // returns the same parser.
          return DEFAULT_INSTANCE.getParserForType();
        }
      }
      /**
       * Field 1 holding a message is also sent with wire tag 10.
       */
      public static final int PARAM_FIELD_NUMBER = 1;
      /**
       * null means no Param was set; this is what hasParam reports, and writeTo then emits nothing
       * for the field.
       */
      private Param param_;
      public boolean hasParam() {
        return param_ != null;
      }
      public Param getParam() {
        // Never returns null: an unset field reads as the empty default Param, so use hasParam to
        // tell unset apart from empty.
        return param_ == null ? Param.getDefaultInstance() : param_;
      }
      private void setParam(Param value) {
        if (value == null) {
          throw new NullPointerException();
        }
        param_ = value;
      }
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Presence decides here, not content, so an empty Param that was set is still written as a
        // zero-length sub-message of 2 bytes.
        if (param_ != null) {
          output.writeMessage(1, getParam());
        }
      }

      public int getSerializedSize() {
        // A message field costs tag + length + body: a Param of 6 bytes gives 1 + 1 + 6 = 8. The
        // Param's own size is cached on the Param.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (param_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getParam());
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static Screen parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Screen prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Screen, Builder> implements
          ScreenOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public boolean hasParam() {
          return instance.hasParam();
        }
        public Param getParam() {
          return instance.getParam();
        }
        public Builder setParam(Param value) {
          copyOnWrite();
          instance.setParam(value);
          return this;
        }

      }
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Screen();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Screen other = (Screen) arg1;
            // The visitor combines or compares the two sub-messages, either of which may be null
            // when unset.
            param_ = visitor.visitMessage(param_, other.param_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // When field 1 has already been read, the new Param is merged into the old one
                  // through a builder rather than replacing it, so a Param split across two
                  // occurrences keeps both parts.
                  case 10: {
                    Param.Builder subBuilder = null;
                    if (param_ != null) {
                      subBuilder = param_.toBuilder();
                    }
                    param_ = input.readMessage(Param.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(param_);
                      param_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Same lazy, locked creation as for Param, here guarded by the Screen class.
            if (PARSER == null) {    synchronized (Screen.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Screen>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      public static final Screen DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Screen();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Screen getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Screen> PARSER;

      public static Parser<Screen> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public interface EventOrBuilder extends
        MessageLiteOrBuilder {
    }
    public  static final class Event extends
        GeneratedMessageLite<
            Event, Event.Builder> implements
        EventOrBuilder {
      private Event() {
      }
      public interface IDOrBuilder extends
          MessageLiteOrBuilder {
      }
      /**
       * Wraps one string, value, as field 1; it follows the same empty-means-unset rule as the
       * screen string.
       */
      public  static final class ID extends
          GeneratedMessageLite<
              ID, ID.Builder> implements
          IDOrBuilder {
        private ID() {
          value_ = "";
        }
        public static final int VALUE_FIELD_NUMBER = 1;
        /**
         * Initialised to "" in the constructor; null is never stored, because setValue rejects it.
         */
        private String value_;
        public String getValue() {
          return value_;
        }
        private void setValue(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          value_ = value;
        }
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // An empty value writes nothing, so an ID set to "" serializes to 0 bytes, the same as a
          // fresh ID.
          if (!value_.isEmpty()) {
            output.writeString(1, getValue());
          }
        }

        /**
         * For value "a1b2": 1 + 1 + 4 = 6 bytes, cached after the first call.
         */
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (!value_.isEmpty()) {
            size += CodedOutputStream
              .computeStringSize(1, getValue());
          }
          memoizedSerializedSize = size;
          return size;
        }

        public static ID parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ID prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
              ID, Builder> implements
            IDOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }

          public String getValue() {
            return instance.getValue();
          }
          /**
           * Copies the instance before writing, so IDs built earlier from this builder keep their
           * value.
           */
          public Builder setValue(String value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
          }

        }
        protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new ID();
            }
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              ID other = (ID) arg1;
              // Each side's non-empty flag tells the visitor whether that side holds a value.
              value_ = visitor.visitString(!value_.isEmpty(), value_,
                  !other.value_.isEmpty(), other.value_);
              return this;
            }
            case MERGE_FROM_STREAM: {
              CodedInputStream input =
                  (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
              try {
                boolean done = false;
                while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    default: {
                      if (!input.skipField(tag)) {
                        done = true;
                      }
                      break;
                    }
                    // Tag 10 carries the value string; a later occurrence replaces an earlier one,
                    // and invalid UTF-8 fails the parse.
                    case 10: {
                      String s = input.readStringRequireUtf8();

                      value_ = s;
                      break;
                    }
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              if (PARSER == null) {    synchronized (ID.class) {
                  if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<ID>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
          }
          throw new UnsupportedOperationException();
        }

        public static final ID DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new ID();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static ID getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ID> PARSER;

        public static Parser<ID> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }
      public interface ParamOrBuilder extends
          MessageLiteOrBuilder {
      }
      /**
       * A separate type from Screen.Param despite the shared name: three strings under fields 1, 2
       * and 3, each omitted on the wire when empty.
       */
      public  static final class Param extends
          GeneratedMessageLite<
              Param, Param.Builder> implements
          ParamOrBuilder {
        /**
         * All three strings start empty so the isEmpty checks in writeTo, getSerializedSize and
         * VISIT never meet null.
         */
        private Param() {
          category_ = "";
          action_ = "";
          label_ = "";
        }
        public static final int CATEGORY_FIELD_NUMBER = 1;
        private String category_;
        public String getCategory() {
          return category_;
        }
        private void setCategory(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          category_ = value;
        }
        /**
         * Field 2 as a length-delimited value gives tag (2 << 3) | 2 = 18.
         */
        public static final int ACTION_FIELD_NUMBER = 2;
        private String action_;
        public String getAction() {
          return action_;
        }
        private void setAction(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          action_ = value;
        }
        /**
         * Field 3 gives tag (3 << 3) | 2 = 26.
         */
        public static final int LABEL_FIELD_NUMBER = 3;
        private String label_;
        public String getLabel() {
          return label_;
        }
        private void setLabel(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          label_ = value;
        }
        /**
         * Fields are written in ascending number order; each one is skipped independently when
         * empty.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          if (!category_.isEmpty()) {
            output.writeString(1, getCategory());
          }
          if (!action_.isEmpty()) {
            output.writeString(2, getAction());
          }
          if (!label_.isEmpty()) {
            output.writeString(3, getLabel());
          }
        }

        /**
         * Each non-empty string adds 1 tag byte + 1 length byte + its length: category "ui",
         * action "tap" and an empty label give 4 + 5 + 0 = 9.
         */
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (!category_.isEmpty()) {
            size += CodedOutputStream
              .computeStringSize(1, getCategory());
          }
          if (!action_.isEmpty()) {
            size += CodedOutputStream
              .computeStringSize(2, getAction());
          }
          if (!label_.isEmpty()) {
            size += CodedOutputStream
              .computeStringSize(3, getLabel());
          }
          memoizedSerializedSize = size;
          return size;
        }

        public static Param parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Param prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Param, Builder> implements
            ParamOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }

          public String getCategory() {
            return instance.getCategory();
          }
          /**
           * Each setter copies the instance first, so chained calls such as setCategory then
           * setAction all land on one private copy.
           */
          public Builder setCategory(String value) {
            copyOnWrite();
            instance.setCategory(value);
            return this;
          }

          public String getAction() {
            return instance.getAction();
          }
          public Builder setAction(String value) {
            copyOnWrite();
            instance.setAction(value);
            return this;
          }

          public String getLabel() {
            return instance.getLabel();
          }
          public Builder setLabel(String value) {
            copyOnWrite();
            instance.setLabel(value);
            return this;
          }

        }
        protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Param();
            }
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              Visitor visitor = (Visitor) arg0;
              Param other = (Param) arg1;
              // The three strings are visited separately, so a merge can take the category from
              // one side and the label from the other.
              category_ = visitor.visitString(!category_.isEmpty(), category_,
                  !other.category_.isEmpty(), other.category_);
              action_ = visitor.visitString(!action_.isEmpty(), action_,
                  !other.action_.isEmpty(), other.action_);
              label_ = visitor.visitString(!label_.isEmpty(), label_,
                  !other.label_.isEmpty(), other.label_);
              return this;
            }
            case MERGE_FROM_STREAM: {
              CodedInputStream input =
                  (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry =
                  (ExtensionRegistryLite) arg1;
              try {
                boolean done = false;
                while (!done) {
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    default: {
                      if (!input.skipField(tag)) {
                        done = true;
                      }
                      break;
                    }
                    case 10: {
                      String s = input.readStringRequireUtf8();

                      category_ = s;
                      break;
                    }
                    // Tag 18 carries action and tag 26 carries label; each string, wherever it
                    // appears in the input, goes to its own field.
                    case 18: {
                      String s = input.readStringRequireUtf8();

                      action_ = s;
                      break;
                    }
                    case 26: {
                      String s = input.readStringRequireUtf8();

                      label_ = s;
                      break;
                    }
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              if (PARSER == null) {    synchronized (Param.class) {
                  if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<Param>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
          }
          throw new UnsupportedOperationException();
        }

        public static final Param DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new Param();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static Param getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Param> PARSER;

        public static Parser<Param> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }
      /**
       * Event holds an ID under field 1 and an Event.Param under field 2; both are null until set.
       */
      public static final int ID_FIELD_NUMBER = 1;
      private ID id_;
      public boolean hasId() {
        return id_ != null;
      }
      public ID getId() {
        // Returns the empty default ID when unset, so call hasId to tell a missing ID from an
        // empty one.
        return id_ == null ? ID.getDefaultInstance() : id_;
      }
      private void setId(ID value) {
        if (value == null) {
          throw new NullPointerException();
        }
        id_ = value;
      }
      public static final int PARAM_FIELD_NUMBER = 2;
      private Param param_;
      public boolean hasParam() {
        return param_ != null;
      }
      public Param getParam() {
        return param_ == null ? Param.getDefaultInstance() : param_;
      }
      /**
       * Takes Event.Param, not Screen.Param; null is rejected, since the builder's setter passes
       * the value straight through.
       */
      private void setParam(Param value) {
        if (value == null) {
          throw new NullPointerException();
        }
        param_ = value;
      }
      /**
       * ID is written before Param, and either is left out when null.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (id_ != null) {
          output.writeMessage(1, getId());
        }
        if (param_ != null) {
          output.writeMessage(2, getParam());
        }
      }

      /**
       * Sums the two message sizes: an ID of 6 bytes and a Param of 9 give (1 + 1 + 6) + (1 + 1 +
       * 9) = 19.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (id_ != null) {
          size += CodedOutputStream
            .computeMessageSize(1, getId());
        }
        if (param_ != null) {
          size += CodedOutputStream
            .computeMessageSize(2, getParam());
        }
        memoizedSerializedSize = size;
        return size;
      }

      public static Event parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Event prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Event, Builder> implements
          EventOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public boolean hasId() {
          return instance.hasId();
        }
        public ID getId() {
          return instance.getId();
        }
        public Builder setId(ID value) {
          copyOnWrite();
          instance.setId(value);
          return this;
        }

        public boolean hasParam() {
          return instance.hasParam();
        }
        public Param getParam() {
          return instance.getParam();
        }
        public Builder setParam(Param value) {
          copyOnWrite();
          instance.setParam(value);
          return this;
        }

      }
      protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Event();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Event other = (Event) arg1;
            // Both sub-messages are visited, so merging one Event into another handles the ID and
            // the Param the same way.
            id_ = visitor.visitMessage(id_, other.id_);
            param_ = visitor.visitMessage(param_, other.param_);
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input =
                (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // A second ID occurrence is merged into the first through a builder, so fields
                  // from both survive.
                  case 10: {
                    ID.Builder subBuilder = null;
                    if (id_ != null) {
                      subBuilder = id_.toBuilder();
                    }
                    id_ = input.readMessage(ID.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(id_);
                      id_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                  // Tag 18 is field 2; the same merge-on-repeat rule holds for Param.
                  case 18: {
                    Param.Builder subBuilder = null;
                    if (param_ != null) {
                      subBuilder = param_.toBuilder();
                    }
                    param_ = input.readMessage(Param.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(param_);
                      param_ = subBuilder.buildPartial();
                    }

                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(
                      e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (Event.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<Event>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      public static final Event DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Event();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Event> PARSER;

      public static Parser<Event> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * Writes nothing, since GA has no fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
    }

    /**
     * Always 0 bytes; it is cached in the same way as in the other types.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    public static GA parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GA prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GA, Builder> implements
        GAOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

    }
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GA();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GA other = (GA) arg1;
          // There are no fields to visit, so the visitor is not used.
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Every tag other than 0 goes to skipField, so fields found in GA input are dropped.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (GA.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<GA>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final GA DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GA();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static GA getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GA> PARSER;

    public static Parser<GA> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Analytics sent along with a response.
   */
  public interface AnalyticsOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Holds two repeated lists, Screen entries under field 1 and Event entries under field 2, each
   * element written as its own tagged sub-message.
   */
  public  static final class Analytics extends
      GeneratedMessageLite<
          Analytics, Analytics.Builder> implements
      AnalyticsOrBuilder {
    private Analytics() {
      // Both lists start as the empty protobuf list, which cannot be modified; the
      // ensure...IsMutable helpers swap in a modifiable copy before the first add.
      screen_ = emptyProtobufList();
      event_ = emptyProtobufList();
    }
    public static final int SCREEN_FIELD_NUMBER = 1;
    private Internal.ProtobufList<GA.Screen> screen_;
    /**
     * Returns the internal list itself; after the message is frozen, adding to it fails.
     */
    public java.util.List<GA.Screen> getScreenList() {
      return screen_;
    }
    public int getScreenCount() {
      return screen_.size();
    }
    public GA.Screen getScreen(int index) {
      return screen_.get(index);
    }
    /**
     * Copies the list only while it is frozen or shared, so repeated adds reuse one modifiable
     * list.
     */
    private void ensureScreenIsMutable() {
      if (!screen_.isModifiable()) {
        screen_ =
            GeneratedMessageLite.mutableCopy(screen_);
       }
    }
    /**
     * Null elements are rejected before the list is touched, so the list is left unchanged when
     * the call fails.
     */
    private void addScreen(GA.Screen value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureScreenIsMutable();
      screen_.add(value);
    }
    /**
     * Appends every element of values after screen_ is made modifiable, keeping their iteration
     * order.
     */
    private void addAllScreen(
        java.lang.Iterable<? extends GA.Screen> values) {
      ensureScreenIsMutable();
      AbstractMessageLite.addAll(
          values, screen_);
    }
    public static final int EVENT_FIELD_NUMBER = 2;
    private Internal.ProtobufList<GA.Event> event_;
    public java.util.List<GA.Event> getEventList() {
      return event_;
    }
    public int getEventCount() {
      return event_.size();
    }
    public GA.Event getEvent(int index) {
      return event_.get(index);
    }
    /**
     * Same copy-before-write rule as ensureScreenIsMutable, applied to the event list.
     */
    private void ensureEventIsMutable() {
      if (!event_.isModifiable()) {
        event_ =
            GeneratedMessageLite.mutableCopy(event_);
       }
    }
    private void addEvent(GA.Event value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureEventIsMutable();
      event_.add(value);
    }
    private void addAllEvent(
        java.lang.Iterable<? extends GA.Event> values) {
      ensureEventIsMutable();
      AbstractMessageLite.addAll(
          values, event_);
    }
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Each element is written with its own tag in list order, so parsing rebuilds the same
      // order; an empty list writes nothing.
      for (int i = 0; i < screen_.size(); i++) {
        output.writeMessage(1, screen_.get(i));
      }
      for (int i = 0; i < event_.size(); i++) {
        output.writeMessage(2, event_.get(i));
      }
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each element adds tag + length + body: two 8-byte screens give (1 + 1 + 8) * 2 = 20 bytes,
      // and the event list is then added on top.
      for (int i = 0; i < screen_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, screen_.get(i));
      }
      for (int i = 0; i < event_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, event_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Analytics parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Analytics prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Analytics, Builder> implements
        AnalyticsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public java.util.List<GA.Screen> getScreenList() {
        // Wrapped so that callers cannot change the builder's list directly and skip copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getScreenList());
      }
      public int getScreenCount() {
        return instance.getScreenCount();
      }
      public GA.Screen getScreen(int index) {
        return instance.getScreen(index);
      }
      public Builder addScreen(GA.Screen value) {
        // Copies the instance, which copies the lists on the next ensure call, before appending,
        // so messages already built keep their own lists.
        copyOnWrite();
        instance.addScreen(value);
        return this;
      }
      public Builder addAllScreen(
          java.lang.Iterable<? extends GA.Screen> values) {
        copyOnWrite();
        instance.addAllScreen(values);
        return this;
      }

      public java.util.List<GA.Event> getEventList() {
        return java.util.Collections.unmodifiableList(
            instance.getEventList());
      }
      public int getEventCount() {
        return instance.getEventCount();
      }
      public GA.Event getEvent(int index) {
        return instance.getEvent(index);
      }
      public Builder addEvent(GA.Event value) {
        copyOnWrite();
        instance.addEvent(value);
        return this;
      }
      public Builder addAllEvent(
          java.lang.Iterable<? extends GA.Event> values) {
        copyOnWrite();
        instance.addAllEvent(values);
        return this;
      }

    }
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Analytics();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezing both lists is what makes DEFAULT_INSTANCE and built messages reject later
          // adds; the scalar-only types leave this branch empty.
          screen_.makeImmutable();
          event_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          Analytics other = (Analytics) arg1;
          // The visitor combines or compares the lists as wholes, and the result replaces each
          // field.
          screen_= visitor.visitList(screen_, other.screen_);
          event_= visitor.visitList(event_, other.event_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input =
              (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // A freshly created instance still holds the frozen empty list, so a modifiable
                  // copy is made before the first element is appended.
                  if (!screen_.isModifiable()) {
                    screen_ =
                        GeneratedMessageLite.mutableCopy(screen_);
                  }
                  // Each tag-10 occurrence appends one Screen, so list order follows the order of
                  // the input.
                  screen_.add(
                      input.readMessage(GA.Screen.parser(), extensionRegistry));
                  break;
                }
                case 18: {
                  if (!event_.isModifiable()) {
                    event_ =
                        GeneratedMessageLite.mutableCopy(event_);
                  }
                  // Each tag-18 occurrence appends one Event; screens and events may be
                  // interleaved in the input, and each list still keeps its own order.
                  event_.add(
                      input.readMessage(GA.Event.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazily creates the shared parser with the same locked, volatile pattern as the nested
          // types.
          if (PARSER == null) {    synchronized (Analytics.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<Analytics>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    public static final Analytics DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Analytics();
      // Freezing the default also freezes its empty lists, so adds are possible only on copies
      // made through the builder or by parsing.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static Analytics getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Analytics> PARSER;

    public static Parser<Analytics> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
