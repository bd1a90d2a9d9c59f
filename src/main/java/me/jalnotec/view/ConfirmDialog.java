/*
 * Builds its whole layout in code: a vertical root holds the message and a row of two equally wide
 * buttons. setMessage needs messageView to exist, which is why it is the last call in the
 * constructor. Subclasses reach the buttons through the getters to change their ids or hide one of
 * them.
 */
package me.jalnotec.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.jalnotec.R;

/**
 * Message with a confirm and a cancel button side by side (ids dialog_confirm_yes and
 * dialog_confirm_no). The owner sets the buttons' click listeners and dismisses the dialog.
 */
public class ConfirmDialog extends Dialog {

	private String message;
	private TextView messageView;
	private Button confirmButton;
	private Button cancelButton;

	public ConfirmDialog(Context context, String message, String confirmText, String cancelText) {
		super(context);
		// Must come before setContentView, because the platform rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 16 dp in pixels, e.g. 32 px at density 2; the bottom of the root gets half of it, 16 px.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(padding, padding, padding, padding / 2);
		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(0, 0, 0, padding);
		root.addView(messageView);
		LinearLayout buttons = new LinearLayout(context);
		confirmButton = addButton(buttons, R.id.dialog_confirm_yes, confirmText);
		cancelButton = addButton(buttons, R.id.dialog_confirm_no, cancelText);
		root.addView(buttons);
		setContentView(root);
		setMessage(message);
	}

	private Button addButton(LinearLayout parent, int id, String text) {
		Button button = new Button(getContext());
		button.setId(id);
		button.setText(text);
		// Width 0 with weight 1 gives each visible button an equal share of the row.
		parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The constructor calls this too; a null message shows as empty text.
	 */
	public void setMessage(String message) {
		this.message = message;
		messageView.setText(message);
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	public Button getCancelButton() {
		return cancelButton;
	}
}
