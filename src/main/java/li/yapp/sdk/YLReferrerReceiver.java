/*
 * Broadcast receiver that saves the intent's "referrer" extra to YLDefaultManager only while the
 * stored referrer is empty, so the first value received is kept and later ones are ignored.
 */
package li.yapp.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import li.yapp.sdk.config.YLDefaultManager;

public class YLReferrerReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String referrer = intent.getStringExtra("referrer");
        if (YLDefaultManager.getInstance(context).getReferrer().equals("")) {
            YLDefaultManager.getInstance(context).setReferrer(referrer);
        }
    }
}
