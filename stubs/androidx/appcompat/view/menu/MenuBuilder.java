// Stand-in for AppCompat's MenuBuilder: the root menu and close.
package androidx.appcompat.view.menu;

public class MenuBuilder {
    public boolean open = true;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }
}
