/*
 * A dialog that shows the current colour in a label above an equal-width row of nine colour
 * buttons. Tapping a button passes that colour to the listener and then dismisses the dialog. The
 * label's text is black or white, chosen from the shown colour's brightness.
 */
package com.zalterel.personaltax;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Colour picker: shows the current colour above a row of colours to pick from. Picking one hands
 * it to the listener and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
	
	/** 颜色选择后的回调 */
	public interface OnColorChangedListener {
		void colorChanged(int color);
	}
	
	/** 可选颜色 */
	private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.GRAY, Color.RED,
			Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
	
	/**
	 * Called from every button's click handler, so a null listener only fails when a colour is
	 * tapped.
	 */
	private OnColorChangedListener mListener;
	/** 当前颜色 */
	private TextView mTvCurrent;
	
	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		mListener = listener;
		
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		mTvCurrent = new TextView(context);
		mTvCurrent.setText("当前颜色");
		mTvCurrent.setPadding(10, 20, 10, 20);
		root.addView(mTvCurrent);
		
		LinearLayout colors = new LinearLayout(context);
		for (final int color : COLORS) {
			Button btn = new Button(context);
			btn.setBackgroundColor(color);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListener.colorChanged(color);
					dismiss();
				}
			});
			// Zero width with weight 1 splits the row evenly among all nine buttons, each 60
			// pixels high.
			colors.addView(btn, new LinearLayout.LayoutParams(0, 60, 1));
		}
		root.addView(colors);
		setContentView(root);
		// Must come after mTvCurrent is built, because setInitialColor writes to it.
		setInitialColor(initialColor);
	}
	
	/**
	 * 设置打开时显示的当前颜色；文字取黑或白，以便在该颜色上可读
	 */
	public void setInitialColor(int color) {
		mTvCurrent.setBackgroundColor(color);
		// The sum of the three channels runs from 0 to 765. For yellow it is 255 + 255 + 0 = 510,
		// above 384, so the text is black; for blue it is 255, so the text is white.
		mTvCurrent.setTextColor(Color.red(color) + Color.green(color) + Color.blue(color) > 384
				? Color.BLACK : Color.WHITE);
	}
}
