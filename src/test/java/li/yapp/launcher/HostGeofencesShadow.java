package li.yapp.launcher;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.robolectric.Shadows.shadowOf;

/*
 * Host side: the location service keeps the geofences the app adds (with the PendingIntent it gave) and, when the
 * device crosses one (fire), sends that intent with the transition and the geofence as Play services does.
 */
@Implements(GeofencingClient.class)
public class HostGeofencesShadow {

    /**
     * Keyed by request id, in the order added. Adding an id again replaces its geofence and
     * intent. The map is static, so fences outlive the app that added them.
     */
    private static final Map<String, Object[]> fences = new LinkedHashMap<>();

    @Implementation
    protected Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        for (Geofence fence : request.getGeofences()) {
            fences.put(fence.getRequestId(), new Object[] {fence, intent});
        }
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> removeGeofences(List<String> ids) {
        // Ids that were never added are ignored.
        fences.keySet().removeAll(ids);
        return Tasks.forResult(null);
    }

    /* the device enters (or exits) the geofence <id>: the receiver the app named gets the event */
    public static void fire(String id, int transition) throws Exception {
        Object[] fence = fences.get(id);
        if (fence == null) {
            // For an unknown id, the ids that were added are printed and nothing is sent.
            System.out.println("[launcher] no geofence " + id + " (added: " + fences.keySet() + ")");
            return;
        }
        // The geofence goes in as a one-element list of parcelled bytes, the form the geofence
        // list extra carries.
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence[0]).writeToParcel(parcel, 0);
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(parcel.marshall());
        parcel.recycle();
        // A new intent is copied from the one saved in the app's PendingIntent, so that one is
        // left unchanged. The receiver the intent names is built by its no-argument constructor
        // and called at once, on this thread.
        Intent intent = new Intent(shadowOf((PendingIntent) fence[1]).getSavedIntent())
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", list);
        ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).newInstance())
                .onReceive(RuntimeEnvironment.getApplication(), intent);
    }
}
