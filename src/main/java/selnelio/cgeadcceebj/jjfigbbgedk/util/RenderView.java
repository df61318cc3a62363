package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.SurfaceView;

// Drawn by RenderThread
public class RenderView extends SurfaceView {
    /**
     * Static, so all RenderView instances and the drawing thread share one lock and one on/off
     * flag.
     */
    static final Object drawLock = new Object();
    static boolean renderEnabled = true;

    public RenderView(Context context) {
        super(context);
    }

    /**
     * Clears every pixel to transparent, since CLEAR mode ignores the colour.
     */
    void doDrawBackground(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    /**
     * An empty hook that receives the time elapsed since the previous frame in milliseconds.
     */
    void render(Canvas canvas, long deltaMs) {
    }
}
