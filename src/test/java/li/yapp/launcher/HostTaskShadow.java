package li.yapp.launcher;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/*
 * Host side: an activity's finishAffinity() finishes it and, as the system does, the activities below it in its task
 * that share its affinity (all of the app's here); Robolectric's own finishes only the one. The launcher finishes
 * those below without handing them a result or resuming them.
 */
@Implements(Activity.class)
public class HostTaskShadow extends ShadowActivity {

    /**
     * Weak keys, so a finished activity can still be collected. The launcher asks finishedAffinity
     * which activities to finish below it.
     */
    private static final Set<Activity> finishedAffinity = Collections.newSetFromMap(new WeakHashMap<>());

    static boolean finishedAffinity(Activity activity) {
        return finishedAffinity.contains(activity);
    }

    @Implementation
    @Override
    protected void finishAffinity() {
        super.finishAffinity();
        // Marked only once super has returned.
        finishedAffinity.add(realActivity);
    }
}
