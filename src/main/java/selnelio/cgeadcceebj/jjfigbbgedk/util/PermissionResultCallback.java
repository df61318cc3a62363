/*
 * Single-method callback that receives a permission result as an untyped object.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

public interface PermissionResultCallback{
    void CallBack(Object object);
}
