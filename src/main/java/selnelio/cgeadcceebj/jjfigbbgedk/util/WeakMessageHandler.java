package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {

    private final WeakReference<MessageHandler> activityRef;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * created on a thread that has one.
     */
    public WeakMessageHandler(MessageHandler messageHandler) {
        this.activityRef = new WeakReference<>(messageHandler);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler messageHandler = activityRef.get();
        // Once the target has been garbage-collected, or a null message arrives, the message is
        // dropped without notice.
        if (messageHandler != null && msg != null) {
            messageHandler.handleMsg(msg);
        }
    }
}
