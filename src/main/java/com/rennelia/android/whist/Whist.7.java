package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Whist extends Activity {
	
	private WhistView.WhistThread mWhistThread;

	public Button ratingsbutton;
	public Button playersbutton;

	public boolean large_screen = false;
	public float button_text_size;

	public LinearLayout ratings_layout;
	public Dialog ratings_dialog;
	public LinearLayout listview;
	public ScrollView list_window;

	public Button sort0button;
	public Button sort1button;
	public Button sort2button;

	public AlertDialog loading_dialog;
	public boolean loading_displayed = false;

	/**
	 * Builds the ratings dialog: a title, a column header, a scrolling list of 500 pre-made rows,
	 * one fixed summary row and the sort buttons. It reads ratingsbutton.getHeight(), which is 0
	 * until that button has been laid out, so call this after the main layout has been measured.
	 * mWhistThread, its mCards and loading_dialog must already be set.
	 */
	void InitRatingsLayout() {

		LinearLayout.LayoutParams params;
		LinearLayout.LayoutParams params_wrap;
		LinearLayout.LayoutParams params_sort;
		// Rows reserved for the ratings list
		LinearLayout rowLayout[] = new LinearLayout[500];
		TextView rowlabel1[] = new TextView[500];
		TextView rowlabel2[] = new TextView[500];
		TextView rowlabel3[] = new TextView[500];
		TextView rowlabel4[] = new TextView[500];
		TextView rowlabel5[] = new TextView[500];
		TextView label1;
		TextView label2;
		TextView label3;
		TextView label4;
		TextView label5;
		TextView label6;
		TextView label0;
		ImageView flag;
		ImageView catflag[] = new ImageView[500];
		LinearLayout orderLayout[] = new LinearLayout[5];
		TextView orderlabel[] = new TextView[5];
		float right_pad;
		float textsize;
		float textheight;
		int pad;
		float buttonheight;
		int dialogwidth;

		Resources resources = getResources();
		int dialogheight;

		// Dialog size is 98.5% of the screen. For example, an 800 px height gives (int)(800 *
		// 0.985) = 788.
		dialogheight = (int) (mWhistThread.mCards.screen_height * 0.985F);
		dialogwidth = (int) (mWhistThread.mCards.screen_width * 0.985F);

		// Halve the flag images on small screens
		if (!large_screen) {
			// Scales the first 47 flag bitmaps in place and stores them back, so each call halves
			// them again. For example, 64x48 becomes 32x24 on the first call and 16x12 on a
			// second.
			for (int i = 0; i < 47; i++) {
				mWhistThread.mCards.flag_bitmaps[i] = Bitmap.createScaledBitmap(
						mWhistThread.mCards.flag_bitmaps[i],
						(int) (0.5 * (float) mWhistThread.mCards.flag_bitmaps[i].getWidth()),
						(int) (0.5 * (float) mWhistThread.mCards.flag_bitmaps[i].getHeight()), true);
			}
		}

		ratings_layout = new LinearLayout(this);
		ratings_layout.setOrientation(LinearLayout.VERTICAL);
		params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		ratings_layout.setLayoutParams(params);
		ratings_layout.setMinimumHeight(dialogheight);
		ratings_layout.setMinimumHeight(dialogwidth);

		label0 = new TextView(this);
		label0.setWidth(dialogwidth);
		label0.setMinimumWidth(dialogwidth);
		label0.setTextColor(0xffeeeeee);
		label0.setBackgroundColor(0xff444444);
		label0.setId(205);
		label0.setGravity(Gravity.CENTER);
		label0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		if (large_screen)
			label0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
		label0.setText("Top Rated Multiplayers");
		textsize = (int) (mWhistThread.mCards.screen_height * 0.06F);
		if (large_screen)
			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, resources.getDisplayMetrics());
		else
			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, resources.getDisplayMetrics());

		label0.setMinimumHeight((int) textsize);
		TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
		label0.setPadding(0, (int) 0, 0, 0);
		right_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		if (large_screen)
			right_pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());

		label1 = new TextView(this);
		label2 = new TextView(this);
		label3 = new TextView(this);
		label4 = new TextView(this);
		label5 = new TextView(this);
		label6 = new TextView(this);

		label1 = new TextView(this);
		label1.setText("Pos");
		label1.setGravity(Gravity.RIGHT);
		label1.setTextColor(0xffff8800);
		label1.setPadding(0, 0, (int) right_pad, 0);
		// Header widths are 0.09 + 0.075 + 0.245 + 0.2 + 0.15 + 0.16 = 0.92 of the dialog width,
		// so they line up with the rows only approximately.
		label1.setWidth((int) (dialogwidth * 0.09F));
		label1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label2 = new TextView(this);
		label2.setText("");
		label2.setGravity(Gravity.RIGHT);
		label2.setTextColor(0xffff8800);
		label2.setPadding((int) right_pad, 0, (int) right_pad, 0);
		label2.setWidth((int) (dialogwidth * 0.075F));
		label2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label3 = new TextView(this);
		label3.setText("Player");
		label3.setTextColor(0xffff8800);
		label3.setPadding((int) right_pad, 0, 0, 0);
		label3.setWidth((int) (dialogwidth * 0.245F));
		label3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label4 = new TextView(this);
		label4.setText("Hands");
		label4.setGravity(Gravity.RIGHT);
		label4.setTextColor(0xffff8800);
		label4.setId(102);
		label4.setPadding(0, 0, (int) right_pad, 0);
		label4.setWidth((int) (dialogwidth * 0.2F));
		label4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label5 = new TextView(this);
		label5.setText("Rating");
		label5.setGravity(Gravity.RIGHT);
		label5.setTextColor(0xffff8800);
		label5.setId(100);
		label5.setPadding(0, 0, (int) right_pad, 0);
		label5.setWidth((int) (dialogwidth * 0.15F));
		label5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label6 = new TextView(this);
		label6.setText("Win Avg");
		label6.setGravity(Gravity.RIGHT);
		label6.setTextColor(0xffff8800);
		label6.setId(101);
		label6.setPadding(0, 0, (int) right_pad, 0);
		label6.setWidth((int) (dialogwidth * 0.16F));
		label6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		params_wrap = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout rLayout = new LinearLayout(this);
		rLayout.setLayoutParams(params_wrap);
		rLayout.addView(label1);
		rLayout.addView(label2);
		rLayout.addView(label3);
		rLayout.addView(label4);
		rLayout.addView(label5);
		rLayout.addView(label6);

		list_window = new ScrollView(this);
		// The list is a fixed 60% of screen height and scrolls inside that. For example, a 1280 px
		// screen gives 768 px.
		int listheight = (int) (mWhistThread.mCards.screen_height * 0.6F);
		list_window.setId(55);
		list_window.setMinimumHeight((int) listheight);
		list_window.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				(int) listheight));

		listview = new LinearLayout(this);
		listview.setOrientation(LinearLayout.VERTICAL);
		listview.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
		if (large_screen)
			pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
		list_window.setPadding(pad, pad, pad, 0);
		list_window.setBackgroundColor(0xff000000);

		// All 500 rows are created up front, with empty text and height 0, so they take no space
		// until a row is filled in. Each column uses an id base one million apart plus the row
		// index, so ids stay distinct for every i below 500. For example, row 7 gets 1000007 for
		// the position, 2000007 for the flag and 3000007 for the name.
		for (int i = 0; i < 500; i++) {
			rowLayout[i] = new LinearLayout(this);
			rowLayout[i].setLayoutParams(params_wrap);
			rowlabel1[i] = new TextView(this);
			rowlabel1[i].setText("");
			rowlabel1[i].setGravity(Gravity.RIGHT);
			rowlabel1[i].setTextColor(0xffaaaaaa);
			rowlabel1[i].setHeight((int) 0);
			rowlabel1[i].setPadding(0, 0, (int) right_pad, 0);
			// Row widths are 0.08 + 0.075 + 0.295 + 3 * 0.15 = 0.9 of the dialog width. The
			// summary row below uses the same fractions so its columns line up with the list.
			rowlabel1[i].setWidth((int) (dialogwidth * 0.08F));
			rowlabel1[i].setId(i + 1000000);
			rowlabel1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel1[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

			catflag[i] = new ImageView(this);
			catflag[i].setMinimumWidth((int) (dialogwidth * 0.075F));
			catflag[i].setMaxWidth((int) (dialogwidth * 0.075F));
			catflag[i].setEnabled(false);
			catflag[i].setId(i + 2000000);
			catflag[i].setPadding(0, (int) (right_pad * 0.5), 0, 0);
			rowlabel2[i] = new TextView(this);
			rowlabel2[i].setText("");
			rowlabel2[i].setTextColor(0xffaaaaaa);
			rowlabel2[i].setHeight(0);
			rowlabel2[i].setPadding(pad, 0, 0, 0);
			rowlabel2[i].setWidth((int) (dialogwidth * 0.295F));
			rowlabel2[i].setId(i + 3000000);
			rowlabel2[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel2[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			rowlabel3[i] = new TextView(this);
			rowlabel3[i].setText("");
			rowlabel3[i].setGravity(Gravity.RIGHT);
			rowlabel3[i].setTextColor(0xffaaaaaa);
			rowlabel3[i].setHeight(0);
			rowlabel3[i].setPadding(0, 0, (int) right_pad, 0);
			rowlabel3[i].setWidth((int) (dialogwidth * 0.15F));
			rowlabel3[i].setId(i + 4000000);
			rowlabel3[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel3[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			rowlabel4[i] = new TextView(this);
			rowlabel4[i].setText("");
			rowlabel4[i].setGravity(Gravity.RIGHT);
			rowlabel4[i].setTextColor(0xffaaaaaa);
			rowlabel4[i].setHeight(0);
			rowlabel4[i].setPadding(0, 0, (int) right_pad, 0);
			rowlabel4[i].setWidth((int) (dialogwidth * 0.15F));
			rowlabel4[i].setId(i + 5000000);
			rowlabel4[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel4[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			rowlabel5[i] = new TextView(this);
			rowlabel5[i].setText("");
			rowlabel5[i].setGravity(Gravity.RIGHT);
			rowlabel5[i].setTextColor(0xffaaaaaa);
			rowlabel5[i].setHeight(0);
			rowlabel5[i].setPadding(0, 0, (int) right_pad, 0);
			rowlabel5[i].setWidth((int) (dialogwidth * 0.15F));
			rowlabel5[i].setId(i + 6000000);
			rowlabel5[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			if (large_screen)
				rowlabel5[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			rowLayout[i].addView(rowlabel1[i]);
			rowLayout[i].addView(catflag[i]);
			rowLayout[i].addView(rowlabel2[i]);
			rowLayout[i].addView(rowlabel3[i]);
			rowLayout[i].addView(rowlabel4[i]);
			rowLayout[i].addView(rowlabel5[i]);
			listview.addView(rowLayout[i]);
		}

		list_window.addView(listview);

		LinearLayout bLayout = new LinearLayout(this);
		bLayout.setLayoutParams(params_wrap);
		bLayout.setPadding((int) right_pad, (int) right_pad, (int) right_pad, 0);
		bLayout.setBackgroundColor(0xff000000);

		// The summary row below the list has a fixed height and single ids 1000 to 6000, in the
		// same column order as the list rows.
		label1 = new TextView(this);
		label2 = new TextView(this);
		label3 = new TextView(this);
		label4 = new TextView(this);
		label5 = new TextView(this);
		flag = new ImageView(this);

		float base = (float) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
		if (large_screen)
			base = (float) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
		// Row height is 1.4 times the text size in px. For example, 12 dp at density 2 is 24 px,
		// and 24 * 1.4 = 33.6, which is truncated to 33.
		float height = (float) (base * 1.4F);

		label1 = new TextView(this);
		label1.setText("");
		label1.setGravity(Gravity.RIGHT);
		label1.setTextColor(0xffaaaaaa);
		label1.setHeight((int) height);
		label1.setPadding(0, 0, (int) right_pad, 0);
		label1.setWidth((int) (dialogwidth * 0.08F));
		label1.setId(1000);
		label1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		flag = new ImageView(this);
		flag.setMinimumWidth((int) (dialogwidth * 0.075F));
		flag.setMaxWidth((int) (dialogwidth * 0.075F));
		flag.setEnabled(false);
		flag.setId(2000);
		flag.setPadding(0, (int) (right_pad * 0.5), 0, 0);

		label2 = new TextView(this);
		label2.setText("");
		label2.setTextColor(0xffaaaaaa);
		label2.setHeight((int) height);
		label2.setPadding(pad, 0, 0, 0);
		label2.setWidth((int) (dialogwidth * 0.295F));
		label2.setId(3000);
		label2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label3 = new TextView(this);
		label3.setText("");
		label3.setGravity(Gravity.RIGHT);
		label3.setTextColor(0xffaaaaaa);
		label3.setHeight((int) height);
		label3.setPadding(0, 0, (int) right_pad, 0);
		label3.setWidth((int) (dialogwidth * 0.15F));
		label3.setId(4000);
		label3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label4 = new TextView(this);
		label4.setText("");
		label4.setGravity(Gravity.RIGHT);
		label4.setTextColor(0xffaaaaaa);
		label4.setHeight((int) height);
		label4.setPadding(0, 0, (int) right_pad, 0);
		label4.setWidth((int) (dialogwidth * 0.15F));
		label4.setId(5000);
		label4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		label5 = new TextView(this);
		label5.setText("");
		label5.setGravity(Gravity.RIGHT);
		label5.setTextColor(0xffaaaaaa);
		label5.setHeight((int) height);
		label5.setPadding(0, 0, (int) right_pad, 0);
		label5.setWidth((int) (dialogwidth * 0.15F));
		label5.setId(6000);
		label5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		if (large_screen)
			label5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

		bLayout.addView(label1);
		bLayout.addView(flag);
		bLayout.addView(label2);
		bLayout.addView(label3);
		bLayout.addView(label4);
		bLayout.addView(label5);

		textsize = (float) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
		if (large_screen)
			textsize = (float) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()));
		// Approximate px height of one line of 15 dp (or 28 dp) text. It is used to position the
		// sort row.
		textheight = (float) (textsize * 1.7F);

		buttonheight = ratingsbutton.getHeight();

		LinearLayout ratingsLayout = new LinearLayout(this);
		params_sort = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		orderLayout[0] = new LinearLayout(this);
		orderLayout[0].setLayoutParams(params_sort);

		ratingsLayout.setLayoutParams(params_wrap);
		ratingsLayout.setMinimumHeight((int) (dialogheight * 0.2F));
		ratingsLayout.setPadding(0, (int) (dialogheight * 0.1F - textheight), 0, 0);

		// Pushes "Sort By:" down by half the gap between the button height and the text height, so
		// it sits level with the buttons. This depends on buttonheight being measured.
		orderLayout[0].setPadding(0, (int) (buttonheight - textheight) / 2, 0, 0);

		orderlabel[0] = new TextView(this);
		orderlabel[0].setText("Sort By:");
		orderlabel[0].setGravity(Gravity.CENTER);
		orderlabel[0].setTextColor(0xffaaaaaa);
		orderlabel[0].setWidth((int) (dialogwidth * 0.25F));
		orderlabel[0].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		if (large_screen)
			orderlabel[0].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);

		orderLayout[1] = new LinearLayout(this);
		orderLayout[1].setLayoutParams(params_sort);

		sort0button = new Button(this);
		// A null transformation shows the label exactly as given, instead of in the all-caps style
		// some button themes apply.
		sort0button.setTransformationMethod(null);
		sort0button.setText("Rating");
		sort0button.setMinWidth(dialogwidth / 5);

		sort0button.setTextSize(button_text_size);

		if (large_screen)
			sort0button.setMinHeight((int) (mWhistThread.mCards.screen_height / 15));

		// Each sort button disables all three, so no second request can start. It then sets
		// sort_by (0 rating, 1 win avg, 2 hands) before raising get_ratings, so the request always
		// carries the chosen order. The buttons stay disabled until other code enables them again.
		sort0button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				sort0button.setEnabled(false);
				sort1button.setEnabled(false);
				sort2button.setEnabled(false);

				mWhistThread.mMultiplayer.sort_by = 0;
				mWhistThread.mMultiplayer.get_ratings = true;
			}
		});

		orderLayout[2] = new LinearLayout(this);
		orderLayout[2].setLayoutParams(params_sort);

		sort1button = new Button(this);
		sort1button.setTransformationMethod(null);
		sort1button.setText("Win Avg");
		sort1button.setMinWidth(dialogwidth / 5);

		sort1button.setTextSize(button_text_size);

		if (large_screen)
			sort1button.setMinHeight((int) (mWhistThread.mCards.screen_height / 15));

		sort1button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				sort0button.setEnabled(false);
				sort1button.setEnabled(false);
				sort2button.setEnabled(false);

				mWhistThread.mMultiplayer.sort_by = 1;
				mWhistThread.mMultiplayer.get_ratings = true;
			}
		});

		orderLayout[3] = new LinearLayout(this);
		orderLayout[3].setLayoutParams(params_sort);

		sort2button = new Button(this);
		sort2button.setTransformationMethod(null);
		sort2button.setText("Hands");
		sort2button.setMinWidth(dialogwidth / 5);

		sort2button.setTextSize(button_text_size);

		if (large_screen)
			sort2button.setMinHeight((int) (mWhistThread.mCards.screen_height / 15));

		sort2button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				sort0button.setEnabled(false);
				sort1button.setEnabled(false);
				sort2button.setEnabled(false);

				mWhistThread.mMultiplayer.sort_by = 2;
				mWhistThread.mMultiplayer.get_ratings = true;
			}
		});

		orderLayout[0].addView(orderlabel[0]);
		orderLayout[0].setGravity(Gravity.CENTER);

		orderLayout[1].addView(sort0button);
		orderLayout[1].setGravity(Gravity.CENTER);

		orderLayout[2].addView(sort1button);
		orderLayout[2].setGravity(Gravity.CENTER);

		orderLayout[3].addView(sort2button);
		orderLayout[3].setGravity(Gravity.CENTER);

		ratingsLayout.addView(orderLayout[0]);
		ratingsLayout.addView(orderLayout[1]);
		ratingsLayout.addView(orderLayout[2]);
		ratingsLayout.addView(orderLayout[3]);

		ratings_layout.addView(label0);
		ratings_layout.addView(rLayout);
		ratings_layout.addView(list_window);
		ratings_layout.addView(bLayout);
		ratings_layout.addView(ratingsLayout);

		ratings_dialog = new Dialog(this);

		// requestFeature must be called before any content is added to the window, otherwise
		// Android throws. That is why it comes before addContentView.
		ratings_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		ratings_dialog.addContentView(ratings_layout, params);

		// On dismissal this clears ratings_displayed and re-enables the two main buttons. It shows
		// the loading dialog only if it is not already showing, so repeated dismissals never stack
		// it. It then calls Logon.
		ratings_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mWhistThread.mMultiplayer.ratings_displayed = false;
				ratingsbutton.setEnabled(true);
				playersbutton.setEnabled(true);
				if (!loading_displayed) {
					loading_displayed = true;
					loading_dialog.show();
				}
				mWhistThread.mMultiplayer.Logon();
			}
		});

	}

}
