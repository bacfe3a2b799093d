package app.network.json;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import f.h0;

import i.e0;
import i.j_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * JSON 转换器工厂，用于创建 JSON 请求体和响应体的转换器。
 */
public final class JsonConverterFactory extends j_2.a_2 {

    /**
     * 创建 JSON 请求体转换器。
     *
     * @param type        请求体的类型。
     * @param annotations 请求体的注解。
     * @param retrofit    当前的 Retrofit 客户端。
     * @return 将对象转换为请求体 f.e0 的转换器。
     */
    @Override
    public j_2<?, f.e0> a(Type type, Annotation[] annotations, Annotation[] annotations1, e0 retrofit) {
        // 获取 Gson 实例
        Gson gson = AppUtils.getGson();
        // 获取指定类型的 TypeAdapter
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // 返回一个新的 GsonRequestBodyConverter
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 创建 JSON 响应体转换器。
     *
     * @param type        响应体的类型。
     * @param annotations 响应体的注解。
     * @param retrofit    当前的 Retrofit 客户端。
     * @return 将响应体 h0 转换为对象的转换器。
     */
    @Override
    public j_2<h0, ?> a(Type type, Annotation[] annotations, e0 retrofit) {
        // 获取 Gson 实例
        Gson gson = AppUtils.getGson();
        // 获取指定类型的 TypeAdapter
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // 返回一个新的 GsonResponseBodyConverter
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
