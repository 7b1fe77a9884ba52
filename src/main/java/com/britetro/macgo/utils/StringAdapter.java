package com.britetro.macgo.utils;

import java.io.IOException;

import s5.TypeAdapter;

import z5.JsonReader;
import z5.JsonToken;
import z5.JsonWriter;

public class StringAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return "";
        } else {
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
