/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

import java.util.HashMap;
import java.util.Map;

/** The schemas by model class; each generated schema registers its INSTANCE. */
public class Schemas {

    private static final Map<Class<?>, Schema<?>> schemas = new HashMap<>();

    public static synchronized <T extends Schema<?>> T register(T schema) {
        schemas.put(schema.getModelClass(), schema);
        return schema;
    }
}
