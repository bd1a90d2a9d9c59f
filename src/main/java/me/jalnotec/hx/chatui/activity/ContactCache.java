/*
 * Process-wide list of id and nickname pairs that ChatActivity appends to; this class never clears
 * it.
 */
package me.jalnotec.hx.chatui.activity;

import java.util.ArrayList;
import java.util.List;

import me.jalnotec.hx.chatui.domain.Contact;

/**
 * 聊过天的用户的昵称，打开聊天时加入
 */
public class ContactCache {
	public static List<Contact> contactList = new ArrayList<Contact>();
}
