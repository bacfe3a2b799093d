/*
 * Turns an outgoing value into a JSON request body, using the Gson type adapter that
 * JsonConverterFactory picks for its type. The value is written as UTF-8 into an in-memory Okio
 * buffer, and those bytes become the body, tagged with JSON_MEDIA_TYPE.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // 使用UTF-8编码构建JSON内容
        OutputStreamWriter osw = new OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8"));
        JsonWriter jsonWriter = gson.newJsonWriter(osw);
        // 使用已知的类型适配器来序列化 对象
        adapter.write(jsonWriter, (T) value);
        // Closing the writer flushes the characters held in the OutputStreamWriter into the
        // buffer; reading the buffer before this could lose the end of the JSON.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }

}
