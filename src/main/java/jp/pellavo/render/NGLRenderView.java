/*
 * Binds a render to an Android View. Its touch handler's listener forwards every touch event to
 * the current process, and the handler's touch listener is installed on whatever view is set.
 */
package jp.pellavo.render;

import android.view.MotionEvent;
import android.view.View;

import jp.pellavo.view.input.NGLTouch;

public abstract class NGLRenderView extends NGLRender {

    public View view;
    public NGLTouch touch = new NGLTouch();

    public NGLRenderView(String key,View view) {
        super(key,view.getContext());
        touch.listener = new TouchListener();
        // The overridable setView runs during construction, so a subclass override executes before
        // the subclass's own field initializers.
        setView(view);
    }

    public void setView(View view) {
        this.view = view;
        // With a null view, no touch listener is installed.
        if (this.view == null) {return;}
        this.view.setOnTouchListener(touch.onTouchListener);
    }

    public class TouchListener implements NGLTouch.Listener {
        @Override
        public void onTouch(MotionEvent event) {
            if (process != null) {
                process.onTouch(event);
            }
        }
    }

}
