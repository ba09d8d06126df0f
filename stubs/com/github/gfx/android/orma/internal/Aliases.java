/* Stand-in for Orma (com.github.maskarade.android.orma, not served): only what the app's generated code and its callers call. */
package com.github.gfx.android.orma.internal;

/** Table aliases; a schema built with a column path selects its table under that alias. */
public class Aliases {

    public static class ColumnPath {

        private final String alias;

        public ColumnPath(String alias) {
            this.alias = alias;
        }

        public String getAlias() {
            return alias;
        }
    }
}
