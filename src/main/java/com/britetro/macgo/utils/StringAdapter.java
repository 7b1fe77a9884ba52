/*
 * A Gson adapter that reads JSON null as an empty string, but writes a null Java string as JSON
 * null.
 */
package com.britetro.macgo.utils;

import java.io.IOException;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class StringAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // Consuming the null token moves the reader on to the next value.
            in.nextNull();
            return "";
        } else {
            // nextString also accepts number tokens and returns their text.
            return in.nextString();
        }
    }

    @Override
    public void write(JsonWriter out, String value)
            throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }
}
