// Stand-in for AppCompat's SubMenuBuilder: its parent menu and its item.
package androidx.appcompat.view.menu;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final Item item;

    public SubMenuBuilder(MenuBuilder parent, int itemId) {
        this.parent = parent;
        this.item = new Item(itemId);
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }

    /** The menu item that opens this submenu. */
    public static final class Item {
        public final int id;

        public Item(int id) {
            this.id = id;
        }
    }
}
