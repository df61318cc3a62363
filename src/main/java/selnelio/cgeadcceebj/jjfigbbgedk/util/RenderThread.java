/*
 * Background drawing loop for a RenderView. Under RenderView.drawLock it waits while paused. While
 * drawing is on, it locks the surface canvas, draws the background, renders if enabled and posts
 * the frame. The view is held weakly, and drawing switches itself off once the view or its holder
 * is gone.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

import strings.StringDecoder;

class RenderThread extends Thread{

    private static final long frameDelayMs = 16; // [ms]
    private WeakReference<RenderView> renderView;
    boolean stopped = false;
    boolean drawing = false;
    boolean paused = false;
    public RenderThread(RenderView renderView) {
        super(StringDecoder.decode(""));
        this.renderView = new WeakReference<>(renderView);
    }

    private SurfaceHolder getSurfaceHolder() {
        if (getRenderView() != null) {
            return getRenderView().getHolder();
        }
        return null;
    }

    private RenderView getRenderView() {
        return renderView.get();
    }

    @Override
    public void run() {
        long lastTime;
        long deltaMs;
        lastTime = System.currentTimeMillis();
        while (!stopped) {
            synchronized (RenderView.drawLock) {
                // wait releases drawLock, so another thread can take it, clear paused and call
                // notify to resume the loop.
                while (paused) {
                    try {
                        RenderView.drawLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
                if (drawing) {
                    SurfaceHolder surfaceHolder = getSurfaceHolder();
                    if (surfaceHolder != null && getRenderView() != null) {
                        Canvas frameBuffer = surfaceHolder.lockCanvas();
                        if (frameBuffer != null) {
                            getRenderView().doDrawBackground(frameBuffer);
                            if (getRenderView().renderEnabled) {
                                // lastTime is set only once before the loop, so deltaMs is the
                                // time since run started, not since the previous frame.
                                deltaMs = System.currentTimeMillis() - lastTime;
                                getRenderView().render(frameBuffer, deltaMs);
                            }
                            surfaceHolder.unlockCanvasAndPost(frameBuffer);
                        }
                    } else {
                        drawing = false;
                    }
                }
            }
            // Sleeping outside the synchronized block lets other threads take drawLock between
            // frames; at 16 ms plus draw time, the loop runs at most about 62 times per second.
            try {
                Thread.sleep(frameDelayMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRun(boolean run) {
        drawing = run;
    }
}
