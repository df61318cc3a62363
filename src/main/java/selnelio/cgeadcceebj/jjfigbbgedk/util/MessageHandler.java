/*
 * Callback that receives Handler messages, as forwarded to it by WeakMessageHandler.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.os.Message;

public interface MessageHandler {
    void handleMsg(Message msg);//这传进去的就是个message
}
