/*
 * Parses a Retrofit response body into the declared type, using a Gson type adapter supplied by
 * JsonConverterFactory.
 */
package app.network.json;

import app.ui.dialog2.LogUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Gson gson = this.gson;
        // charStream() 按响应的媒体类型确定字符集（无法识别时沿用 UTF-8），并缓存读取器
        Reader reader = responseBody.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        Object result;
        try {
            result = adapter.read(jsonReader);
        } catch (RuntimeException e) {
            // A parse failure thrown as a RuntimeException, such as Gson's JsonSyntaxException, is
            // logged and turned into a null result instead of failing the call; an IOException
            // while reading is still thrown.
            LogUtils.log(e.getMessage());
            result = null;
        } finally {
            // The body is closed on every path so that its underlying resources are released.
            responseBody.close();
        }
        return result;
    }
}
