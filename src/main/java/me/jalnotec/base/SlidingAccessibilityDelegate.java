package me.jalnotec.base;

import android.graphics.Rect;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

/**
 * Hides children the panel reports as dimmed from accessibility. It exposes the other visible
 * children.
 */
class SlidingAccessibilityDelegate extends AccessibilityDelegateCompat {
    
	final SlidingLayout panel;
    private final Rect tempRect = new Rect();

    SlidingAccessibilityDelegate(SlidingLayout panel) {
        this.panel = panel;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View child, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfoCompat superNode = AccessibilityNodeInfoCompat.obtain(info);
        super.onInitializeAccessibilityNodeInfo(child, superNode);

        copyNodeInfo(info, superNode);
        superNode.t();

        info.b(SlidingLayout.class.getName());
        info.a(child);
        ViewParent parent = ViewCompat.f(child);
        if (parent instanceof View) {
            info.c((View) parent);
        }
        
        // Expose the visible children that are not ignored.
        final int childCount = panel.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = panel.getChildAt(i);
            if (!isViewIgnored(childAt) && (childAt.getVisibility() == View.VISIBLE)) {
                ViewCompat.c(childAt, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                info.b(childAt);
            }
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup child, View view, AccessibilityEvent ev) {
        // Events from dimmed views are dropped by returning false.
        return !isViewIgnored(view) ? super.onRequestSendAccessibilityEvent(child, view, ev) : false;
    }

    /**
     * Copies the node state of src into dest.
     */
    private void copyNodeInfo(AccessibilityNodeInfoCompat dest, AccessibilityNodeInfoCompat src) {
        // Both copies reuse one shared Rect. Each read overwrites it, so dest must be written
        // before the next read.
        final Rect rect = tempRect;

        src.a(rect);
        dest.b(rect);

        src.c(rect);
        dest.d(rect);

        dest.c(src.h());
        dest.a(src.p());
        dest.b(src.q());
        dest.c(src.s());

        dest.h(src.m());
        dest.f(src.k());

        dest.a(src.f());
        dest.b(src.g());
        dest.d(src.i());
        dest.e(src.j());
        dest.g(src.l());

        dest.a(src.b());
        dest.b(src.c());
    }

    /**
     * A child counts as ignored exactly when the panel reports it as dimmed.
     */
    public boolean isViewIgnored(View child) {
        return panel.isDimmed(child);
    }

    // Reports events under the class name of the sliding layout.
    @Override
    public void d(View host, AccessibilityEvent event) {
        super.d(host, event);
        event.setClassName(SlidingLayout.class.getName());
    }
}
