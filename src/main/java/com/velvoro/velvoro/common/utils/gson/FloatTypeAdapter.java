/*
 * Gson adapter for number fields: it reads a JSON number or numeric string as a float, reads JSON
 * null as null and an empty string as zero, and writes any number unchanged.
 */
package com.velvoro.velvoro.common.utils.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter<Number> {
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
        if(reader.peek() == JsonToken.NULL){
            reader.nextNull();

            return null;
        }
        try {
            // nextString also accepts number tokens, so both 2.5 and "2.5" give 2.5f, while text
            // such as "abc" ends as a JsonSyntaxException.
            String result = reader.nextString();
            if(result == null){
                return 0;
            }
            if("".equals(result)){
                return 0;
            }
            return Float.parseFloat(result);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

}
