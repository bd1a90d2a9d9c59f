package me.jalnotec.hx.chatui.widget.photoview;

/**
 * 手势回调接口
 * 
 */
public interface OnGestureListener {

	/**
	 * 拖动
	 * 
	 * @param dx
	 * @param dy
	 */
	void onDrag(float dx, float dy);

	/**
	 * 缩放
	 * 
	 * @param scaleFactor
	 * @param focusX
	 * @param focusY
	 */
	void onScale(float scaleFactor, float focusX, float focusY);

	/**
	 * fling
	 * 
	 * @param startX
	 * @param startY
	 * @param velocityX
	 * @param velocityY
	 */
	void onFling(float startX, float startY, float velocityX, float velocityY);
}
