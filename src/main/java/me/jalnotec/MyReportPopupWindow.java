/*
 * Full-screen popup that offers camera, album or cancel for adding a report picture. The
 * constructor inflates the layout into the activity's rootView and headerView fields and starts
 * fade and slide-in animations. It then wires the three buttons and the background touch listener,
 * and shows the popup at the bottom of parent. The listeners reach the activity through the
 * activity field.
 */
package me.jalnotec;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

public class MyReportPopupWindow extends PopupWindow {
    final MyReportActivity activity;


    public MyReportPopupWindow(MyReportActivity a, Context context, View parent) {
        activity = a;
        // The inflated views are stored on the activity, and PopupTouchListener reads them back
        // through rootView.
        a.rootView = View.inflate(context, R.layout.report_popupwindow, null);
        a.rootView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.fade_ins));
        a.headerView = a.rootView.findViewById(R.id.header_view_layout);
        a.headerView.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.push_bottom_in));
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
        setContentView(a.rootView);
        Button cameraButton = (Button) a.rootView.findViewById(R.id.camer);
        Button albumButton = (Button) a.rootView.findViewById(R.id.pic);
        Button cancelButton = (Button) a.rootView.findViewById(R.id.cancel);
        cameraButton.setOnClickListener(new PopupCameraClickListener(this));
        albumButton.setOnClickListener(new PopupPicClickListener(this));
        cancelButton.setOnClickListener(new PopupCancelClickListener(this));
        a.rootView.setOnTouchListener(new PopupTouchListener(this));
        // Building the popup also displays it, so callers only need to construct it.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        this.update();
    }
}
