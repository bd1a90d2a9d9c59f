/*
 * Builds the accessibility view of the sliding layout. The host's node starts as a copy of what
 * the default delegate produces. It is then given the layout's class name and its accessibility
 * parent, and each visible child that is not dimmed is added to it. Children the panel reports as
 * dimmed are left out of the node tree, and their accessibility events are blocked.
 */
package me.jalnotec.base;

import android.graphics.Rect;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

class SlidingAccessibilityDelegate extends AccessibilityDelegateCompat {
    
	final SlidingLayout panel;
    /**
     * A scratch rectangle that copyNodeInfo reuses for both bounds reads, so no Rect is allocated
     * per node update.
     */
    private final Rect tempRect = new Rect();

    SlidingAccessibilityDelegate(SlidingLayout panel) {
        this.panel = panel;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default delegate writes into a copy, and copyNodeInfo takes only the fields it lists
        // from that copy; the copy is then recycled and must not be used afterwards.
        AccessibilityNodeInfoCompat superNode = AccessibilityNodeInfoCompat.obtain(info);
        super.onInitializeAccessibilityNodeInfo(host, superNode);

        copyNodeInfo(info, superNode);
        superNode.recycle();

        info.setClassName(SlidingLayout.class.getName());
        info.setSource(host);
        ViewParent parent = ViewCompat.getParentForAccessibility(host);
        if (parent instanceof View) {
            info.setParent((View) parent);
        }
        
        // Expose the visible children that are not ignored.
        final int childCount = panel.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = panel.getChildAt(i);
            // Only VISIBLE children count, so INVISIBLE and GONE ones are skipped. Each exposed
            // child is also marked important for accessibility so that it stays in the tree.
            if (!isViewIgnored(childAt) && (childAt.getVisibility() == View.VISIBLE)) {
                ViewCompat.setImportantForAccessibility(childAt, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                info.addChild(childAt);
            }
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View view, AccessibilityEvent ev) {
        // Returning false stops the event of a dimmed child from going further up.
        return !isViewIgnored(view) ? super.onRequestSendAccessibilityEvent(host, view, ev) : false;
    }

    /**
     * Copies the node state of src into dest.
     */
    private void copyNodeInfo(AccessibilityNodeInfoCompat dest, AccessibilityNodeInfoCompat src) {
        final Rect rect = tempRect;

        src.getBoundsInParent(rect);
        dest.setBoundsInParent(rect);

        src.getBoundsInScreen(rect);
        dest.setBoundsInScreen(rect);

        dest.setVisibleToUser(src.isVisibleToUser());
        dest.setPackageName(src.getPackageName());
        dest.setClassName(src.getClassName());
        dest.setContentDescription(src.getContentDescription());

        dest.setEnabled(src.isEnabled());
        dest.setClickable(src.isClickable());

        dest.setFocusable(src.isFocusable());
        dest.setFocused(src.isFocused());
        dest.setAccessibilityFocused(src.isAccessibilityFocused());
        dest.setSelected(src.isSelected());
        dest.setLongClickable(src.isLongClickable());

        // getActions returns a bitmask, so a single addAction copies every action of the source.
        dest.addAction(src.getActions());
        dest.setMovementGranularities(src.getMovementGranularities());
    }

    /**
     * Defers to panel.isDimmed, so the set of ignored children changes as the panel dims or undims
     * them.
     */
    public boolean isViewIgnored(View child) {
        return panel.isDimmed(child);
    }

    // Reports events under the class name of the sliding layout.
    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(SlidingLayout.class.getName());
    }
}
