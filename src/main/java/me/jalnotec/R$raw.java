package me.jalnotec;

public final class R$raw {
    /**
     * The raw type byte is 0x05, and this sole entry has index zero.
     */
    public static final int outgoing = 0x7f050000;
}
