/*
 * Reads and writes Date values as JSON strings through a single SimpleDateFormat built in
 * Locale.US, so month and day names don't follow the device locale. Both directions share that
 * format object and lock on it, because SimpleDateFormat keeps mutable state between calls. A JSON
 * null and a null Date map to each other.
 */
package com.google.gson;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * 指定した形式で Date を読み書きする TypeAdapter。
 * 形式で読めない日時は ISO8601 として読む
 */
public final class YLDateTypeAdapter extends TypeAdapter<Date> {

    private final DateFormat dateFormat;

    public YLDateTypeAdapter(String datePattern) {
        this.dateFormat = new SimpleDateFormat(datePattern, Locale.US);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        synchronized (dateFormat) {
            out.value(dateFormat.format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String json = in.nextString();
        synchronized (dateFormat) {
            try {
                // parse(String) accepts text whose start matches the pattern and ignores the rest,
                // so such text never reaches the ISO 8601 attempt.
                return dateFormat.parse(json);
            } catch (ParseException ignored) {
            }
        }
        try {
            return ISO8601Utils.parse(json, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException(json, e);
        }
    }
}
