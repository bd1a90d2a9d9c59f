package me.jalnotec;

/**
 * Menu ids use type byte 0x0d, with indices 0 to 5 in name order.
 */
public final class R$menu {
    public static final int context_contact_list = 0x7f0d0000;
    public static final int context_tab_contact = 0x7f0d0001;
    public static final int delete_contact = 0x7f0d0002;
    public static final int delete_message = 0x7f0d0003;
    public static final int main = 0x7f0d0004;
    public static final int remove_from_blacklist = 0x7f0d0005;
}
