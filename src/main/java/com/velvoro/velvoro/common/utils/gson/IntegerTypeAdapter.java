/*
 * Gson adapter for integer fields: it reads a JSON number or numeric string with Integer.parseInt,
 * maps JSON null to null and an empty string to 0, and writes numbers unchanged.
 */
package com.velvoro.velvoro.common.utils.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Number> {
    @Override
    public void write(JsonWriter writer, Number number) throws IOException {
        if (number == null) {
            writer.nullValue();

            return;
        }
        writer.value(number);
    }

    @Override
    public Number read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();

            return null;
        }
        try {
            String result = reader.nextString();
            if (result == null) {
                return 0;
            }
            if (result.equals("")) {
                return 0;
            }
            // Only whole-number text parses: "42" and 42 both give 42, while "4.5" or a value
            // beyond the int range throws NumberFormatException, which is rethrown as
            // JsonSyntaxException.
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

}
