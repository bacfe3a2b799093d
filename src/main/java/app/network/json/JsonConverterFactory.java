package app.network.json;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * JSON 转换器工厂，用于创建 JSON 请求体和响应体的转换器。
 */
public final class JsonConverterFactory extends Converter.Factory {

    /**
     * 创建 JSON 请求体转换器。
     *
     * @param type        请求体的类型。
     * @param annotations 请求体的注解。
     * @param retrofit    当前的 Retrofit 客户端。
     * @return 将对象转换为请求体 RequestBody 的转换器。
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations1, Retrofit retrofit) {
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
     * @return 将响应体 ResponseBody 转换为对象的转换器。
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // 获取 Gson 实例
        Gson gson = AppUtils.getGson();
        // 获取指定类型的 TypeAdapter
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // 返回一个新的 GsonResponseBodyConverter
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
