/*
 * Single-method callback that reports a permission outcome as a Boolean.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

public interface PermissionCallback
{
    void CallBack(Boolean succumed);
}
