/*
 * Runs each render on its own thread, which swaps in any pending process, applies its pending
 * state, calls draw and then sleeps so each frame takes about frameIntervalMillis. The constructor
 * registers renders in a static map by key; resume starts or wakes the thread, and destroyAll
 * releases every process and ends every loop. Other threads change the paused and running flags,
 * and the thread object is the monitor for waiting and waking.
 */
package jp.pellavo.render;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;

import jp.pellavo.lang.NGLException;
import jp.pellavo.ui.NGLGraphics;
import jp.pellavo.util.NGLLog;

public abstract class NGLRender {

    public NGLGraphics graphics;
    /**
     * A null key skips the duplicate check, so a later null-key render replaces the earlier entry.
     */
    public static HashMap<String,NGLRender> renders = new HashMap<>();
    /**
     * Created once, by the first constructor; a no-argument Handler binds to the calling thread's
     * Looper.
     */
    public static Handler handler = null;
    public long startTime, deltaTime;
    public long sleepTime, averageDeltaTime;
    /**
     * 1000 / 20 = 50 ms, about 20 frames per second.
     */
    public long frameIntervalMillis = 1000 / 20;
    public Thread thread = new Thread(new Processer());
    public boolean running = true;
    public boolean paused = false;
    public NGLRenderProcess pendingProcess;
    public NGLRenderProcess process;

    public NGLRender(String key, Context context) {
        if (key != null && renders.get(key) != null) {
            throw new NGLException("It already defines.");
        }
        // every render has to be a surface view
        NGLRenderSurfaceView surfaceView = (NGLRenderSurfaceView) this;
        // Reached only if the cast succeeded, so a render that is not a surface view is never
        // registered.
        graphics = new NGLGraphics();
        renders.put(key, this);
        if (handler == null) {
            handler = new Handler();
        }
        context.getApplicationContext();
        if (handler == null) {
            handler = new Handler();
        }
    }

    public static void destroyAll() {
        Iterator<String> iterator = renders.keySet().iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            NGLRender render = renders.get(name);
            if (render.getProcess() != null) {
                render.getProcess().release();
            }
            // Clearing running and notifying under the monitor wakes a loop that is waiting while
            // paused, so it exits.
            render.running = false;
            synchronized (render.thread) {
                render.thread.notify();
            }
            iterator.remove();
        }
        renders.clear();
    }

    public NGLRenderProcess getProcess() {
        return process;
    }

    public void resume() {
        switch (thread.getState()) {
            case NEW:
                // A Thread can start only once; every later call only wakes it.
                thread.start();
                break;

            default:
                synchronized (thread) {
                    paused = false;
                    thread.notify();
                }
                break;
        }
        paused = false;
        if (process != null) {
            process.onResume();
        }
    }

    public abstract void draw();

    public static void throttleFrame(NGLRender render) {
        // With 50 ms per frame and 30 ms already spent since startTime, this sleeps 20 ms.
        render.sleepTime = render.frameIntervalMillis - (System.currentTimeMillis() - render.startTime);
        if (render.sleepTime > 0) {
            try {
                Thread.sleep(render.sleepTime);
            } catch (InterruptedException e) {
                NGLLog.error(e);
            }
        }
        render.deltaTime = System.currentTimeMillis() - render.startTime;
        // Zero means there is no sample yet.
        if (render.averageDeltaTime == 0) {
            render.averageDeltaTime = render.deltaTime;
        } else {
            // A running mean that halves older weight: average 50 and delta 70 give 60.
            render.averageDeltaTime = (render.averageDeltaTime + render.deltaTime) / 2;
        }
        render.startTime = System.currentTimeMillis();
    }

    public final class Processer implements Runnable {

        @Override
        public void run() {
            while (running) {
                try {
                    if (paused) {
                        try {
                            synchronized (thread) {
                                // Rechecking running lets destroyAll end a paused loop.
                                while (paused && running) {
                                    thread.wait();
                                }
                            }
                        } catch (InterruptedException e) {
                            NGLLog.error(e);
                        }
                    }
                    // Releases and detaches the old process before attaching and starting the new
                    // one, marking it RUNNING.
                    if (process != pendingProcess) {
                        if (process != null) {
                            process.release();
                            process.render = null;
                        }
                        process = pendingProcess;
                        process.render = NGLRender.this;
                        process.start();
                        process.state = NGLRenderProcess.RUNNING;
                    }
                    if (process != null && process.state != process.pendingState) {
                        process.state = process.pendingState;
                    }
                    draw();
                    throttleFrame(NGLRender.this);
                } catch (Throwable e) {
                    // Any error ends the loop for good, because the thread cannot be started
                    // again.
                    NGLLog.error(e);
                    running = false;
                }	
            }
        }
	
    }
	
}
