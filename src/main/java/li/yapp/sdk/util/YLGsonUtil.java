package li.yapp.sdk.util;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.YLDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

public class YLGsonUtil {

    public static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZ";
    public static YLDateTypeAdapter dateTypeAdapter = new YLDateTypeAdapter(DEFAULT_DATE_FORMAT);

    public static Gson gson() {
        return registerTypeAdapter(
                new GsonBuilder(),
                Date.class,
                dateTypeAdapter).create();
    }

    private static <T> GsonBuilder registerTypeAdapter(GsonBuilder builder, Class<T> type, Object typeAdapter) {
        PlatformVersion.b(
                typeAdapter instanceof JsonSerializer
                        || typeAdapter instanceof JsonDeserializer
                        || typeAdapter instanceof InstanceCreator
                        || typeAdapter instanceof com.google.gson.TypeAdapter);
        if (typeAdapter instanceof InstanceCreator) {
            builder.instanceCreators.put(type, (InstanceCreator)typeAdapter);
        }
        if (typeAdapter instanceof JsonSerializer || typeAdapter instanceof JsonDeserializer) {
            TypeToken<?> typeToken = TypeToken.get(type);
            boolean matchRawType = typeToken.getType() == typeToken.getRawType();
            builder.e.add(new TreeTypeAdapter.SingleTypeFactory(typeAdapter, typeToken, matchRawType, null));
        }
        if (typeAdapter instanceof com.google.gson.TypeAdapter) {
            builder.e.add(TypeAdapters.newFactory(TypeToken.get(type), (com.google.gson.TypeAdapter) typeAdapter));
        }
        return builder;
    }

}
