package app.network.json;

import app.ui.dialog2.LogUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import f.h0;
import f.w;

import g.h_2;

import i.j_2;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

public final class GsonResponseBodyConverter<T> implements j_2 {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        h0 responseBody = (h0) value;
        Gson gson = this.gson;
        Reader reader = responseBody.b;
        // The reader is stored back on responseBody.b, so a later read reuses it instead of
        // building another.
        if (reader == null) {
            // 按响应的媒体类型确定字符集
            h_2 source = responseBody.c();
            w contentType = responseBody.b();
            Charset charset = f.l0.c_2.i;
            if (contentType != null) {
                // Charset.forName throws IllegalArgumentException subclasses for bad or
                // unsupported names; the default charset is then kept.
                try {
                    String charsetName = contentType.c_4;
                    if (charsetName != null) {
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException e) {
                    // 无法识别的字符集沿用默认值
                }
            }
            reader = new h0.a_2(source, charset);
            responseBody.b = reader;
        }
        JsonReader jsonReader = gson.newJsonReader(reader);
        Object result;
        try {
            result = adapter.read(jsonReader);
        } catch (RuntimeException e) {
            LogUtils.log(e.getMessage());
            result = null;
        } finally {
            // The body is closed on every path, including after an error.
            responseBody.close();
        }
        return result;
    }
}
