/*
 * Orders app entries newest first by negating the natural comparison of their updated values, so a
 * later lhs gives a negative result and sorts ahead of rhs.
 */
package li.yapp.sdk;

import java.util.Comparator;

import li.yapp.sdk.model.gson.fragmented.YLAppJSON;

public class YLDebugLogsActivity$EnterpriseListFragment$3$1 implements Comparator<YLAppJSON.Entry> {
    @Override
    public int compare(YLAppJSON.Entry lhs, YLAppJSON.Entry rhs) {
        return lhs.updated.compareTo(rhs.updated) * -1;
    }

    public YLDebugLogsActivity$EnterpriseListFragment$3$1(YLDebugLogsActivity$EnterpriseListFragment$3 owner) {
    }
}
