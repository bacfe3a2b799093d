package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import f.c0;
import f.w;

import g.e_2;
import g.f_2;

import i.j_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements j_2 {
    /**
     * Always declares UTF-8, which matches the encoding of the writer below.
     */
    public static final w JSON_MEDIA_TYPE = w.b("application/json; charset=UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        f_2 buffer = new f_2();
        // 使用UTF-8编码构建JSON内容
        OutputStreamWriter osw = new OutputStreamWriter(new e_2(buffer), Charset.forName("UTF-8"));
        JsonWriter jsonWriter = gson.newJsonWriter(osw);
        // 使用已知的类型适配器来序列化 对象
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the writer chain into buffer. Reading buffer before this point could
        // miss bytes.
        jsonWriter.close();
        return new c0(JSON_MEDIA_TYPE, buffer.c());
    }

}
