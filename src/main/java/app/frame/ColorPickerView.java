/*
 * Color picker view in which touch position picks a color. Across the field, x chooses a hue along
 * seven gradient strips running gray, brown, red, yellow, green, cyan, blue, magenta. Down the
 * field, y lightens toward white in the upper half and darkens toward black in the lower half.
 * buildLayout draws this as a row of hue strips under a column of two fading overlays, inset by
 * margin. The touch listener does not read pixels; it recomputes the color arithmetically from the
 * clamped position and stores it in currentColor. That color is previewed as the background while
 * dragging and sent to the listener on finger up, and color and margin are kept across state save
 * and restore through SavedState.
 */
package app.frame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ColorPickerView extends RelativeLayout {

	/**
	 * Adjacent pairs of these anchors form the hue strips, and the touch arithmetic interpolates
	 * between roughly the same endpoints.
	 */
	public static final int GRAY        = Color.rgb(128, 128, 128);
	public static final int BROWN       = Color.rgb(128,  64,   0);
	public static final int RED         = Color.rgb(255,   0,   0);
	public static final int YELLOW      = Color.rgb(255, 255,   0);
	public static final int GREEN       = Color.rgb(  0, 255,   0);
	public static final int CYAN        = Color.rgb(  0, 255, 255);
	public static final int BLUE        = Color.rgb(  0,   0, 255);
	public static final int MAGENTA     = Color.rgb(255,   0, 255);

	public static final GradientDrawable.Orientation HORIZONTAL_ORIENTATION = GradientDrawable.Orientation.LEFT_RIGHT;

	/** Order of colors on the hue scale */
	public static final GradientDrawable[] HUE_GRADIENTS = {
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { GRAY,    BROWN   }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { BROWN,   RED     }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { RED,     YELLOW  }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { YELLOW,  GREEN   }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { GREEN,   CYAN    }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { CYAN,    BLUE    }),
			new GradientDrawable(HORIZONTAL_ORIENTATION, new int[] { BLUE,    MAGENTA }),
	};

	/**
	 * The top half fades from opaque white to transparent, and the bottom half from opaque black
	 * to transparent, so both halves are clear at the middle line.
	 */
	public static final GradientDrawable[] BRIGHTNESS_GRADIENTS = {
			new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xffffffff, 0x00000000 }),
			new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] { 0xff000000, 0x00000000 }),
	};

	/** Width of the color field in pixels */
	public int width     = 0;
	/** Height of the color field in pixels */
	public int height    = 0;
	/** Margin of the color field from each edge of the ColorPickerView; negative until computed */
	public int margin     = -1;

	/** Whether the background follows the picked color while touching */
	public boolean livePreview   = true;
	/**
	 * Last color computed by touch. It starts black and is also painted as the view background,
	 * which stays visible in the margin band around the field.
	 */
	public int     currentColor  = Color.BLACK;

	public interface ColorListener {
		void onColorChanged(int color);
	}

	/**
	 * Receives currentColor on finger up, and once immediately when set through setListener.
	 */
	public ColorListener listener;

	public ColorPickerView(Context context) {
		super(context, null, 0);

		buildLayout(context);
	}

	/**
	 * Clears existing children first, so rebuilding from setColorMarginPx does not stack duplicate
	 * layers.
	 */
	public void buildLayout(Context context) {
		removeAllViews();

		LinearLayout hueLayout = new LinearLayout(context);
		LinearLayout brightnessLayout = new LinearLayout(context);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		if (margin < 0) {
			float scale = context.getResources().getDisplayMetrics().density;
			// Default inset is 4dp rounded to pixels; for example density 2.0 gives (int)(8 + 0.5)
			// = 8, and density 1.5 gives 6.
			margin = (int) ((4 * scale) + 0.5);
		}
		// The same params object is shared by both layouts, so the brightness column lies exactly
		// over the hue row.
		layoutParams.setMargins(margin, margin, margin, margin);
		hueLayout.setLayoutParams(layoutParams);
		brightnessLayout.setLayoutParams(layoutParams);

		// Zero width with weight 1 gives the seven hue strips equal shares of the row.
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayoutParams.weight = 1;

		for (int i = 0; i < HUE_GRADIENTS.length; i++) {
			View view = new View(context);
			view.setLayoutParams(linearLayoutParams);
			view.setBackgroundDrawable(HUE_GRADIENTS[i]);
			hueLayout.addView(view);
		}

		// The hue row is added before the brightness column, so the overlays draw on top of it.
		addView(hueLayout);

		brightnessLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
		linearLayoutParams.weight = 1;

		for (int i = 0; i < BRIGHTNESS_GRADIENTS.length; i++) {
			View view = new View(context);
			view.setLayoutParams(linearLayoutParams);
			view.setBackgroundDrawable(BRIGHTNESS_GRADIENTS[i]);
			brightnessLayout.addView(view);
		}

		addView(brightnessLayout);

		setBackgroundColor(currentColor);
	}

	public int getCurrentColor() {
		return currentColor;
	}

	// **************************************** COLOR PICKER STUFF *************************************************

	/**
	 * Variables that need to be saved across orientation changes / activity restarts.
	 */
	public static class SavedState extends BaseSavedState
	{
		/**
		 * Boxed fields are unboxed in writeToParcel, so both must be set before writing;
		 * onSaveInstanceState sets both.
		 */
		public Integer savedColor;
		public Integer savedMargin;

		public SavedState(Parcel in) {
			super(in);
			// Read in the same order writeToParcel writes them.
			savedColor = in.readInt();
			savedMargin = in.readInt();
		}

		public SavedState(Parcelable state)
		{
			super(state);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(savedColor);
			dest.writeInt(savedMargin);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		margin = savedState.savedMargin;
		currentColor = savedState.savedColor;
		setBackgroundColor(currentColor);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);

		savedState.savedColor = currentColor;
		savedState.savedMargin = margin;

		return savedState;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Width and height are the field size inside the margins, used by the touch mapping; a
		// 300px wide view with margin 8 gives width 284.
		width = w - (margin * 2);
		height = h - (margin * 2);
	}

	public void setColorMarginPx(int margin) {
		// Rebuilding applies the new inset to the strips, and the touch math reads margin
		// directly.
		this .margin = margin;
		if (getContext() != null) {
			buildLayout (getContext());
			invalidate();
		}
	}

	public void setListener(ColorListener listener) {
		this.listener = listener;
		// A null listener removes touch handling so the picker stops responding; a non-null one
		// gets the current color right away.
		if (listener == null) {
			setOnTouchListener(null);
		} else {
			setOnTouchListener(touchListener);
			listener.onColorChanged(currentColor);
		}
	}

	public OnTouchListener touchListener = new OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {

			int action = event.getAction();

			float x = event.getX(), y = event.getY();
			// Touches outside the field are pinned to its edges, so dragging past a border keeps
			// giving the edge color; the largest x used is margin + width - 1.
			if (x < margin) {
				x = margin;
			} else if (x >= margin + width) {
				x = margin + width - 1;
			}

			if (y < margin) {
				y = margin;
			} else if (y >= margin + height) {
				y = margin + height - 1;
			}

			// Only y is shifted here; x keeps its offset until it is subtracted in the hue step
			// below.
			y -= margin;
			float hri;

			// Hue from the horizontal position within the gradient segments
			float hcf = ((x - margin) / ((float) width / HUE_GRADIENTS.length));
			int hci = (int) hcf;
			float left = hcf % 1;

			float red = 127;
			float grn = 127;
			float blu = 127;

			// Each branch interpolates linearly from the strip's left color to its right color.
			// Strip 0 runs from about gray (127,127,127) to about brown (127,64,0).
			if (hci == 0) {
				grn -= 63 * left;
				blu -= 127 * left;
			} else if (hci == 1) {
				red += 127 * left;
				grn = 63 - 63 * left;
				blu = 0;
			} else if (hci == 2) {
				red = 255;
				grn = 255 * left;
				blu = 0;
			} else if (hci == 3) {
				red = 255 - 255 * left;
				grn = 255;
				blu = 0;
			} else if (hci == 4) {
				red = 0;
				grn = 255;
				blu = 255 * left;
			} else if (hci == 5) {
				red = 0;
				grn = 255 - 255 * left;
				blu = 255;
			} else if (hci >= 6) {
				red = 255 * left;
				grn = 0;
				blu = 255;
			} else {
				red = 0;
				grn = 0;
				blu = 0;
			}

			// Upper half lightens towards white, lower half darkens towards black
			hri = (y / (height / 2));
			hci = (int) hri;
			left = hri % 1;

			if (hci == 0) {
				float lighten = 255 - left * 255;
				red = Math.min(255, red + lighten);
				grn = Math.min(255, grn + lighten);
				blu = Math.min(255, blu + lighten);
			} else {
				red = Math.max(red - left * 255, 0);
				grn = Math.max(grn - left * 255, 0);
				blu = Math.max(blu - left * 255, 0);
			}

			// Casting truncates each float channel, so 127.5 becomes 127.
			currentColor = Color.argb(255, (int) red, (int) grn, (int) blu);

			// On finger up with a listener, the listener is notified and the background is not
			// repainted for that event.
			if (action == MotionEvent.ACTION_UP) {
				if (listener != null) {
					listener.onColorChanged(currentColor);
					return true;
				}
			}

			// The background preview follows only down and move events, and only while livePreview
			// is on.
			if (livePreview && ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_MOVE))) {
				setBackgroundColor(currentColor);
			}

			return true;
		};
	};
}
