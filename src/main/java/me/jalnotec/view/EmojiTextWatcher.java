/*
 * beforeTextChanged stores the text and cursor before each user edit, and onTextChanged puts them
 * back when the inserted part holds an emoji. The editing flag marks the watcher's own setText, so
 * that change is neither saved as lastText nor checked again.
 */
package me.jalnotec.view;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Takes back any emoji typed or pasted into a ContainsEmojiEditText: the text before the change
 * is restored and a toast says why.
 */
class EmojiTextWatcher implements TextWatcher {

	final ContainsEmojiEditText editText;

	EmojiTextWatcher(ContainsEmojiEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Skipped during the restore, so lastText keeps the text from before the emoji.
		if (!editText.editing) {
			editText.cursorPosition = editText.getSelectionEnd();
			editText.lastText = s.toString();
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This is the event caused by the restoring setText; clearing the flag here readies the
		// watcher for the next user edit.
		if (editText.editing) {
			editText.editing = false;
			return;
		}
		// An emoji takes at least two chars (a surrogate pair).
		if (count >= 2 && ContainsEmojiEditText.containsEmoji(s.subSequence(start, start + count).toString())) {
			editText.editing = true;
			Toast.makeText(editText.context, "不支持输入Emoji表情符号", Toast.LENGTH_SHORT).show();
			editText.setText(editText.lastText);
			CharSequence text = editText.getText();
			if (text instanceof Spannable) {
				// Clamped because the restored text may be shorter than the saved cursor position.
				Selection.setSelection((Spannable) text, Math.min(editText.cursorPosition, text.length()));
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
