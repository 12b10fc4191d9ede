/*
 * Shows a two-level picker in one activity: a two-column grid of frame categories, and after a
 * category tap, a three-column grid of that category's frames. Both grids use the same GridView
 * and the static frameItems list, which is rebuilt on each switch, and the tapped position indexes
 * it. frameMode decides what a tap or Back does: 0 means category navigation, any other value
 * means frame selection or closing back to categories. Picking a frame stores it in the static
 * selectedFrameRes and selectedCategory and finishes with RESULT_OK, or opens a modal unlock
 * dialog, depending on FrameUnlockPrefs. The screen also hosts a banner AdView and a rewarded
 * object, and passes its lifecycle calls on to the banner.
 */
package com.fenrevel.twoinonephotoframes.frames;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.util.lists.ListUtils;
import app.frame.FrameHelper;
import app.frame.FrameUnlockPrefs;
import app.frame.model.CategoryAdapter;
import app.frame.model.DialogDismissListener;
import app.frame.model.FrameAdapter;
import app.frame.model.FrameItem;
import app.frame.model.FrameLoadCallback;
import app.frame.model.FrameLoadClickListener;
import b.d.b.a.a.t.b_2;
import b.d.b.a.e.a.gy1;
import b.d.b.a.e.a.sd;

import com.fenrevel.twoinonephotoframes.ActivityMainLauncher;
import com.fenrevel.twoinonephotoframes.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * The views and adapters are looked up or built in onCreate, so showCategories, onItemClick and
 * actFinish assume onCreate has already run.
 */
public class ActivityFrames extends Activity {
	public ActivityFrames activity = null;

	/**
	 * Static, so the last chosen frame outlives this activity instance. It stays at the summer01
	 * resource until a frame is picked in the non-zero frameMode branch of onItemClick.
	 */
	public static int selectedFrameRes = R.drawable.frm_summer01;
	/**
	 * Set on every grid tap from the tapped item's frameId, before frameItems is replaced. In
	 * category mode it therefore holds the category thumbnail's id, not a frame's id.
	 */
	public int selectedFrameId = 0;
	/**
	 * Static and overwritten twice: when a category is opened (e.g. "Birthday") and when a frame
	 * is picked (the item's path field). It can therefore name a category the user opened but then
	 * left.
	 */
	public static String selectedCategory = "Love";
	/**
	 * Static list behind whichever adapter the grid currently shows. Grid positions index directly
	 * into it, so it must always match the adapter last set on gridView.
	 */
	public static ArrayList<FrameItem> frameItems;
	public GridView gridView;
	public FrameAdapter frameAdapter;
	public CategoryAdapter categoryAdapter;
	/**
	 * Static mode flag. onCreate resets it to 0 because a static value would otherwise carry over
	 * from an earlier instance of this screen.
	 */
	public static int frameMode = 0;
	/**
	 * Scroll state of the category grid, saved just before switching to a frame grid and restored
	 * by showCategories, so returning to categories keeps the earlier scroll position.
	 */
	public Parcelable gridState;
	public TextView titleView;
	public ImageView btnCancel;

	public AdView adView;
	public b_2 rewardedAd;
	public int waitCount = 0;
	public ProgressDialog progressDialog;
	/**
	 * Obtained in onCreate via getInstance(this). onItemClick asks it whether a frame id is
	 * unlocked before deciding between the dialog and returning the frame.
	 */
	public FrameUnlockPrefs unlockHelper;

	// Darkens the view's background while it is pressed.
	public static void buttonEffect(final View v) {
		// The view must have a background drawable, because a null from getBackground() would
		// throw on the first touch. The same drawable gets the filter on DOWN and loses it on UP
		// or CANCEL, so a cancelled gesture does not leave the view tinted.
		v.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						v.getBackground().setColorFilter(0x4d000000, PorterDuff.Mode.SRC_ATOP);
						v.invalidate();
						break;
					}
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP: {
						v.getBackground().clearColorFilter();
						v.invalidate();
						break;
					}
				}
				// Returning false leaves the event unconsumed, so the view's own click handling
				// still runs after the tint is applied.
				return false;
			}
		});
	}

	/**
	 * rewardedAd must be an sd instance, or the cast throws ClassCastException. b() is called with
	 * the rewarded-video string resource and a newly built a_2().a() value only when a() returns
	 * false, so repeated calls while a() is true do nothing.
	 */
	public static void loadRewardedAd(ActivityFrames activity) {
		if (!((sd) activity.rewardedAd).a()) {
			((sd) activity.rewardedAd).b(activity.getString(R.string.admob_rewarded_video), new b.d.b.a.a.d.a_2().a());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frame);
		unlockHelper = FrameUnlockPrefs.getInstance(this);

		// Static state is reset here first, so a new instance always opens in category mode with
		// no saved scroll position.
		frameMode = 0;
		gridState = null;
		activity = this;
		titleView = (TextView) findViewById(R.id.frmTitle);

		gridView = (GridView) findViewById(R.id.gridviewSavedImages);
		btnCancel = (ImageView) findViewById(R.id.btnCancel);
		btnCancel.setBackgroundResource(R.drawable.cancel);

		// The callback object gets this activity, so it can reach the activity's fields later. It
		// is attached before any loadRewardedAd call can use rewardedAd.
		rewardedAd = gy1.b().a(this);
		((sd) rewardedAd).c(new FrameLoadCallback(this));

		// interstitialAd is a static field owned by the launcher screen. It is checked for null
		// before a() is called, since this screen may be opened without it having been set.
		if (ActivityMainLauncher.interstitialAd != null && ActivityMainLauncher.interstitialAd.a()) {
			ActivityMainLauncher.interstitialAd.f();
		}

		adView = (AdView) findViewById(R.id.ad);
		// The banner starts hidden and becomes visible only from the listener's f() callback. When
		// no network is connected, it stays GONE.
		adView.setVisibility(View.GONE);

		if (FrameHelper.isNetworkAvailable(this)) {
			adView.b(new b.d.b.a.a.d.a_2().a());
			adView.setAdListener(new b.d.b.a.a.b_2() {

				public void f() {
					adView.setVisibility(View.VISIBLE);
				}
			});
		}

		// Must come after titleView, gridView, btnCancel and activity are assigned above, since
		// showCategories uses all four.
		showCategories();

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Read before the branch below replaces frameItems, so it uses the list that the
				// tapped position was taken from.
				selectedFrameId = frameItems.get(position).frameId;

				// In mode 0 a tap is treated as a category choice: the list is rebuilt for that
				// category and the grid switches to three columns.
				if (frameMode == 0) {
					try {
						// Only the category grid's state is saved, just before its adapter is
						// replaced. Any exception is swallowed and leaves gridState as it was.
						gridState = gridView.onSaveInstanceState();
					} catch (Exception e) {
					}

					frameAdapter = null;
					// The cancel button's icon switches to a back icon while a frame grid is
					// shown; showCategories switches it back.
					btnCancel.setBackgroundResource(R.drawable.bucketback);

					// A fresh list is created, not the old one cleared, so the category list that
					// the previous adapter held is left untouched.
					frameItems = null;
					gridView.setVisibility(View.VISIBLE);
					frameItems = new ArrayList<>();
					frameItems.clear();

					// Maps the tapped position to one case per category, in the same order
					// showCategories adds the thumbnails. For example, tapping the third tile
					// gives position 2, so case 3 loads the 15 Birthday frames. Reordering the
					// categories there without changing these cases would open the wrong set, and
					// a position of 17 or more would match no case and leave the grid empty.
					switch (position + 1) {
						case 1: {
							titleView.setText("Flower Frame");
							selectedCategory = "Flower";
							ListUtils.addFrameItem(R.drawable.frm_flower01, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower02, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower03, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower04, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower05, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower06, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower07, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower08, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower09, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower10, "Flower", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_flower11, "Flower", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_flower12, "Flower"));
							break;
						}
						case 2: {
							titleView.setText("Love Frame");
							selectedCategory = "Love";
							ListUtils.addFrameItem(R.drawable.frm_love01, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love02, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love03, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love04, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love05, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love06, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love07, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love08, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love09, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love10, "Love", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_love11, "Love", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_love12, "Love"));
							break;
						}
						case 3: {
							titleView.setText("Birthday Frame");
							selectedCategory = "Birthday";
							ListUtils.addFrameItem(R.drawable.frm_bday01, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday02, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday03, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday04, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday05, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday06, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday07, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday08, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday09, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday10, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday11, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday12, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday13, "Birthday", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_bday14, "Birthday", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_bday15, "Birthday"));
							break;
						}
						case 4: {
							titleView.setText("Anniversary Frame");
							selectedCategory = "Anniversary";
							ListUtils.addFrameItem(R.drawable.frm_anniversary01, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary02, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary03, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary04, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary05, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary06, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary07, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary08, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary09, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary10, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary11, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary12, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary13, "Anniversary", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_anniversary14, "Anniversary", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_anniversary15, "Anniversary"));
							break;
						}
						case 5: {
							titleView.setText("Kids Frame");
							selectedCategory = "Kids";
							ListUtils.addFrameItem(R.drawable.frm_kid01, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid02, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid03, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid04, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid05, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid06, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid07, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid08, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid09, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid10, "Kids", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_kid11, "Kids", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_kid12, "Kids"));
							break;
						}
						case 6: {
							titleView.setText("Nature Frame");
							selectedCategory = "Nature";
							ListUtils.addFrameItem(R.drawable.frm_nature01, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature02, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature03, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature04, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature05, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature06, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature07, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature08, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature09, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature10, "Nature", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_nature11, "Nature", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_nature12, "Nature"));
							break;
						}
						case 7: {
							titleView.setText("Summer Frame");
							selectedCategory = "Summer";
							ListUtils.addFrameItem(R.drawable.frm_summer01, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer02, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer03, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer04, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer05, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer06, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer07, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer08, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer09, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer10, "Summer", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_summer11, "Summer", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_summer12, "Summer"));
							break;
						}
						case 8: {
							titleView.setText("Winter Frame");
							selectedCategory = "Winter";
							ListUtils.addFrameItem(R.drawable.frm_winter01, "Winter", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_winter02, "Winter", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_winter03, "Winter", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_winter04, "Winter", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_winter05, "Winter", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_winter06, "Winter"));
							break;
						}
						case 9: {
							titleView.setText("Miss You Frame");
							selectedCategory = "Miss You";
							ListUtils.addFrameItem(R.drawable.frm_missyou01, "Miss You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_missyou02, "Miss You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_missyou03, "Miss You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_missyou04, "Miss You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_missyou05, "Miss You", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_missyou06, "Miss You"));
							break;
						}
						case 10: {
							titleView.setText("Coffee Mug Frame");
							selectedCategory = "Coffee Mug";
							ListUtils.addFrameItem(R.drawable.frm_coffee01, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee02, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee03, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee04, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee05, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee06, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee07, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee08, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee09, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee10, "Coffee Mug", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_coffee11, "Coffee Mug", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_coffee12, "Coffee Mug"));
							break;
						}
						case 11: {
							titleView.setText("Sorry Frame");
							selectedCategory = "Sorry";
							ListUtils.addFrameItem(R.drawable.frm_sorry01, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry02, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry03, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry04, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry05, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry06, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry07, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry08, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry09, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry10, "Sorry", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sorry11, "Sorry", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_sorry12, "Sorry"));
							break;
						}
						case 12: {
							titleView.setText("Thank You Frame");
							selectedCategory = "Thank You";
							ListUtils.addFrameItem(R.drawable.frm_thanks01, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks02, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks03, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks04, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks05, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks06, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks07, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks08, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks09, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks10, "Thank You", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_thanks11, "Thank You", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_thanks12, "Thank You"));
							break;
						}
						case 13: {
							titleView.setText("Books Frame");
							selectedCategory = "Books";
							ListUtils.addFrameItem(R.drawable.frm_book01, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book02, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book03, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book04, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book05, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book06, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book07, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book08, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book09, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book10, "Books", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_book11, "Books", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_book12, "Books"));
							break;
						}
						case 14: {
							titleView.setText("Animal Frame");
							selectedCategory = "Animal";
							ListUtils.addFrameItem(R.drawable.frm_animal01, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal02, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal03, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal04, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal05, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal06, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal07, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal08, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal09, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal10, "Animal", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_animal11, "Animal", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_animal12, "Animal"));
							break;
						}
						case 15: {
							titleView.setText("Sun Rise Frame");
							selectedCategory = "Sun Rise";
							ListUtils.addFrameItem(R.drawable.frm_sunrise01, "Sun Rise", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sunrise02, "Sun Rise", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sunrise03, "Sun Rise", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sunrise04, "Sun Rise", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_sunrise05, "Sun Rise", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_sunrise06, "Sun Rise"));
							break;
						}
						case 16: {
							titleView.setText("Night Frame");
							selectedCategory = "Night";
							ListUtils.addFrameItem(R.drawable.frm_night01, "Night", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_night02, "Night", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_night03, "Night", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_night04, "Night", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_night05, "Night", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_night06, "Night"));
							break;
						}
						// The label shown, "Valentine's Frame", differs from the category string
						// "Valentine Day", which matches the thumbnail label in showCategories.
						// This case adds 26 frames from eight groups.
						case 17: {
							titleView.setText("Valentine's Frame");
							selectedCategory = "Valentine Day";
							ListUtils.addFrameItem(R.drawable.frm_v_rose01, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_rose02, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_rose03, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_propose01, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_propose02, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_propose03, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_chocolate01, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_chocolate02, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_chocolate03, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_teddy01, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_teddy02, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_teddy03, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_teddy04, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_teddy05, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_promise01, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_promise02, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_promise03, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_kiss01, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_kiss02, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_kiss03, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_hug01, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_hug02, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_hug03, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_valentine01, "Valentine Day", frameItems);
							ListUtils.addFrameItem(R.drawable.frm_v_valentine02, "Valentine Day", frameItems);
							frameItems.add(new FrameItem(R.drawable.frm_v_valentine03, "Valentine Day"));
							break;
						}
					}
					// The new adapter is set only after the list is fully built, so the grid never
					// shows a partly filled category.
					frameAdapter = new FrameAdapter(activity, 0, frameItems);
					gridView.setNumColumns(3);
					gridView.setAdapter(frameAdapter);
				} else {
					// Outside mode 0, a tap on a frame whose id isUnlocked reports as true opens
					// the modal dialog and leaves the activity open. Any other frame is returned
					// at once.
					if (unlockHelper.isUnlocked(frameItems.get(position).frameId)) {
						showUnlockDialog(ActivityFrames.this);
					} else {
						selectedFrameRes = frameItems.get(position).frameId;
						selectedCategory = frameItems.get(position).path;
						// The result carries no Intent; the caller gets the choice from
						// selectedFrameRes and selectedCategory.
						setResult(RESULT_OK);
						finish();
					}
				}
			}
		});
	}

	/**
	 * Builds a full-screen dialog that cannot be dismissed by Back or by an outside touch, so only
	 * its two buttons can close it. The buttons' listeners get both the activity and the dialog.
	 */
	void showUnlockDialog(ActivityFrames activity){
		final Dialog dialog = new Dialog(activity);
		dialog.getWindow();
		// The feature has to be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		// The window is sized to MATCH_PARENT in both directions before the content view is set,
		// so the dialog layout fills the screen.
		window.setLayout( WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.MATCH_PARENT);
		dialog.setContentView(R.layout.dialog_unlock_frame);
		dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();

		// The buttons are looked up after setContentView and show; before setContentView,
		// findViewById would find nothing and the setOnClickListener calls would throw.
		Button btnAddTxtOk = (Button) dialog.findViewById(R.id.btnAddTxtOk);
		Button btnAddTxtCancel = (Button) dialog.findViewById(R.id.btnAddTxtCancel);
		btnAddTxtCancel.setOnClickListener(new DialogDismissListener(activity, dialog));
		btnAddTxtOk.setOnClickListener(new FrameLoadClickListener(activity, dialog));
	}

	/**
	 * Gives the same branching as onBackPressed: in mode 0 the screen closes, and otherwise the
	 * category grid is rebuilt in place.
	 */
	public void actFinish(View v) {
		if (frameMode == 0) {
			finish();
		} else {
			showCategories();
		}
	}

	/**
	 * Rebuilds the category level. It drops the old adapter, restores the cancel icon and title,
	 * fills a new list with 17 thumbnails whose order defines the positions used by onItemClick's
	 * switch, shows them in two columns, then restores any saved scroll state.
	 */
	public final void showCategories() {
		categoryAdapter = null;
		// Replacing the list instead of clearing it keeps a frame adapter that may still be
		// referenced from seeing its items vanish.
		frameItems = null;
		btnCancel.setBackgroundResource(R.drawable.cancel);
		gridView.setVisibility(View.VISIBLE);
		titleView.setText("Select Category");

		frameItems = new ArrayList<>();
		frameItems.clear();
		ListUtils.addFrameItem(R.drawable.thumbnail_flower, "Flower", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_love, "Love", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_birthday, "Birthday", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_anniversary, "Anniversary", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_kids, "Kids", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_nature, "Nature", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_summer, "Summer", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_winter, "Winter", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_miss_you, "Miss You", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_coffeemug, "Coffee Mug", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_sorry, "Sorry", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_thankyou, "Thank You", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_books, "Books", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_animal, "Animal", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_sunrise, "Sun Rise", frameItems);
		ListUtils.addFrameItem(R.drawable.thumbnail_night, "Night", frameItems);
		frameItems.add(new FrameItem(R.drawable.thumbnail_valentine_week, "Valentine Day"));

		// The adapter receives the activity field, which must already be set. That is why onCreate
		// assigns activity before calling this method.
		categoryAdapter = new CategoryAdapter(activity, 0, frameItems);
		gridView.setNumColumns(2);
		gridView.setAdapter(categoryAdapter);

		// Restoring happens after setAdapter, so the saved state applies to the grid's new
		// category contents. A null gridState (as on first open) skips the restore, and exceptions
		// are ignored.
		try {
			if (gridState != null) {
				gridView.onRestoreInstanceState(gridState);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Back does not always leave the screen: outside mode 0 it returns to the category grid, as
	 * actFinish does.
	 */
	public void onBackPressed() {
		if (frameMode == 0) {
			finish();
		} else {
			showCategories();
		}
	}

	/**
	 * Any exception from a() on the banner is swallowed, so super.onDestroy() is still reached.
	 */
	public void onDestroy() {
		try {
			if (adView != null) {
				adView.a();
			}
		} catch (Exception unused) {
		}
		super.onDestroy();
	}

	/**
	 * c() is called on the banner before super.onPause(), the reverse order of onResume, where d()
	 * runs after super.onResume().
	 */
	public void onPause() {
		if (adView != null) {
			adView.c();
		}
		super.onPause();
	}

	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.d();
		}
	}

	/**
	 * onStart and onStop only call through to the superclass and add no behaviour.
	 */
	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
	}
}
