/*
 * Base class for work driven by a render: on each frame the surface view calls update and then
 * onDraw unless state is STOP, and it forwards touch events and surface loss.
 */
package jp.pellavo.render;

import android.view.MotionEvent;

public abstract class NGLRenderProcess {

    public static final int STOP = -1;
    public static final int RUNNING = 0;
    public int state = STOP;
    public NGLRender render;

    public int pendingState = RUNNING;

    public void setPendingState(int state) {
        // While the process is stopped, requested state changes are ignored.
        if (this.state == STOP) {return;}
        this.pendingState = state;
    }

    public abstract void start();

    public abstract void update();

    public abstract void onDraw();

    public abstract void onTouch(MotionEvent me);

    public void onResume() {}

    public void onSurfaceDestroyed() {}

    public abstract void release();

}
