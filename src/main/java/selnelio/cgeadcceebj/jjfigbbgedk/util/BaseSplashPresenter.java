/*
 * The contract for splash loaders such as AdLoader: load receives the container that the splash
 * content fills.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.view.ViewGroup;

public abstract class BaseSplashPresenter {
    public abstract void load(ViewGroup container);
}
