// Stand-in for AppCompat's ActionMenuPresenter (shrunk name): the fields CompatHelper's menu-callback role reads.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenterCallback;

public class n_2 {
    public MenuPresenterCallback m;
    public MenuBuilder k;
    public int G;
}
