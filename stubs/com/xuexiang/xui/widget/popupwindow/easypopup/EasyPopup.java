// Stand-in for the XUI library's EasyPopup: a PopupWindow from a layout, shown next to an anchor view.
package com.xuexiang.xui.widget.popupwindow.easypopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {
    private final Context mContext;
    private int mLayoutId;
    private boolean mFocusAndOutside;
    private PopupWindow mPopup;

    public EasyPopup(Context context) {
        mContext = context;
    }

    public EasyPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return this;
    }

    public EasyPopup createPopup() {
        View content = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mFocusAndOutside);
        mPopup.setOutsideTouchable(mFocusAndOutside);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View getView(int id) {
        return mPopup.getContentView().findViewById(id);
    }

    /** vertGravity: 1 above the anchor, 2 below it, else over its middle; horizGravity: 1 left of it, 2 right of it, else centred. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        View content = mPopup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        // Gravity values 3 and 4 fall to the centred case here, whereas XUI's EasyPopup uses them
        // to align the popup's top or bottom (left or right) edge with the anchor's.
        int yOff = vertGravity == 2 ? 0 : vertGravity == 1 ? -anchor.getHeight() - h : -(anchor.getHeight() + h) / 2;
        int xOff = horizGravity == 1 ? -w : horizGravity == 2 ? anchor.getWidth() : (anchor.getWidth() - w) / 2;
        mPopup.showAsDropDown(anchor, xOff + x, yOff + y);
    }
}
