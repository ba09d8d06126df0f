/*
 * Base activity that subscribes to the default EventBus only between onStart and onStop, reloading
 * data on each reload event and optionally toasting an update message; subclasses override
 * reloadData, which the error snackbar's retry action also calls.
 */
package li.yapp.sdk;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import li.yapp.sdk.event.YLReloadFragmentEvent;
import li.yapp.sdk.util.YLSnackbarUtil;
import li.yapp.sdk.view.YLNavigationBar;
import li.yapp.sdk.view.YLSupportFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class YLActivity extends YLSupportFragmentActivity {
  public boolean hasTabBar = false;
  
  public YLNavigationBar navigationBar;
  
  public void showReloadDataErrorSnackbar() {
    // Anchors the snackbar on the first child of the window's content frame, which is the
    // activity's own root view.
    View contentView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
    YLSnackbarUtil.INSTANCE.createRequestErrorSnackbar(contentView, new View.OnClickListener() {
      public void onClick(View view) {
        YLActivity.this.reloadData();
      }
    }).show();
  }
  
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    requestWindowFeature(1);
  }
  
  @Subscribe
  public void onEvent(YLReloadFragmentEvent event) {
    reloadData();
    if (event.getShowUpdateMessage())
      Toast.makeText(this, getString(R.string.message_updated), Toast.LENGTH_SHORT).show(); 
  }
  
  public void onStart() {
    super.onStart();
    // Paired with the unregister in onStop, so events reach this activity only while it is
    // started.
    EventBus.getDefault().register(this);
  }
  
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }
  
  /**
   * Default does nothing; subclasses supply the reload.
   */
  public void reloadData() {
  }
}
