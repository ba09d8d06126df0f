/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.rx;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.OrmaDatabaseBuilderBase;
import com.github.gfx.android.orma.Schema;

import java.util.List;

/** The connection of the generated OrmaDatabase (the Rx flavour of Orma). */
public class RxOrmaConnection extends OrmaConnection {

    public RxOrmaConnection(OrmaDatabaseBuilderBase<?> builder, List<Schema<?>> schemas) {
        super(builder, schemas);
    }
}
