package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Whist extends Activity {

	public ImageView card_image_view;
	private WhistView.WhistThread mWhistThread;
	private WhistView mWhistView;
	public int show_card;
	public Bitmap show_card_bitmap;
	public Canvas show_card_canvas;
	float show_card_height;
	float show_card_width;
	public int show_j;
	public int show_suit;

	// Shows a dialog for browsing the artwork of the 78-card tarot deck.
	public void Artwork() {
		// Nothing is shown until a game has set up the players, which implies mWhistThread and its
		// cards exist.
		if (mWhistThread.mPlayers == null) return;
		AlertDialog.Builder builder = new AlertDialog.Builder(Whist.this);
		builder.setTitle("Deck Artwork");
		builder.setCancelable(true);
		LinearLayout popupView = new LinearLayout(Whist.this);
		popupView.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupView.setLayoutParams(lp);
		card_image_view = new ImageView(Whist.this);
		show_card_width = (140);
		show_card_height = (200);
		// The card is scaled by the geometric mean of the view's sides. For example, a 1000x1600
		// view gives sqrt(1,600,000) ≈ 1265, so scale ≈ 5.06 and the card is about 708x1012.
		float area = (float) Math.sqrt((float) mWhistView.getWidth() * mWhistView.getHeight());
		float scale = area/250;
		show_card_width *= scale;
		show_card_height *= scale;
		// The bitmap is created only on the first call and reused afterwards, so its size is fixed
		// by the first call's view dimensions.
		if (show_card_bitmap == null) {
			show_card_bitmap = Bitmap.createBitmap((int) show_card_width,
					(int) show_card_height, Bitmap.Config.ARGB_8888);
		}
		show_card_canvas = new Canvas();
		show_card_canvas.setBitmap(show_card_bitmap);
		// The corner radius grows with scale: 40/3 ≈ 13.3 units, times scale.
		mWhistThread.mCards.corner = (int) (scale * (4 * 10.0f / 3));
		// The card is drawn against a 136x195 base size, then shrunk to 82% and 80% so the artwork
		// leaves a border.
		mWhistThread.mCards.xscale = (float) (show_card_width / 136);
		mWhistThread.mCards.yscale = (float) (show_card_height / 195);
		mWhistThread.mCards.xscale *= 0.82f;
		mWhistThread.mCards.yscale *= 0.8f;
		// Suit icons are sized to an eighth of the card width, whatever the source bitmap width
		// is.
		mWhistThread.mCards.suit_scale = (float) (show_card_width / 8)
				/ (float) mWhistThread.mCards.suit_bitmaps[0].getWidth();
		mWhistThread.mCards.text_size = (float) (show_card_height / 16);
		// The paint takes height/16 here. The field is then left at height/10 for the later
		// drawing call.
		mWhistThread.mCards.paint.setTextSize(mWhistThread.mCards.text_size);
		mWhistThread.mCards.text_size = (float) (show_card_height / 10);
		mWhistThread.mCards.top_margin = (int) (show_card_width / 5);
		mWhistThread.mCards.left_margin = (int) (show_card_width / 10);
		// show_card persists between dialogs; clamping keeps it within the 78 valid indices.
		if (show_card > 77) show_card = 0;
		// cards 0-21 are the trumps (suit 4), the rest are four suits of 14 cards
		if (show_card < 22) {
			show_suit = 4;
			show_j = show_card;
		} else {
			// For example, card 50 gives suit (50-22)/14 = 2 and rank 28%14 = 0.
			show_suit = (show_card - 22) / 14;
			show_j = (show_card - 22) % 14;
		}
		mWhistThread.mCards.DrawTarotCard(show_card_canvas, show_card_bitmap,
				show_card, show_suit, show_j, mWhistThread.res,
				(int) show_card_width, (int) show_card_height);
		card_image_view.setImageBitmap(show_card_bitmap);
		LinearLayout next_block = new LinearLayout(Whist.this);
		LinearLayout.LayoutParams lp_bidding = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1);

		next_block.setLayoutParams(lp_bidding);
		Button prev_card = new Button(Whist.this);
		prev_card.setTransformationMethod(null);
		prev_card.setText("Prev Card");
		LinearLayout.LayoutParams lp_bidding2 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		prev_card.setLayoutParams(lp_bidding);
		prev_card.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show_card--;
				// Going back from the first card wraps to the last card, 77.
				if (show_card < 0) show_card = 77;
				if (show_card < 22) {
					show_suit = 4;
					show_j = show_card;
				} else {
					show_suit = (show_card - 22) / 14;
					show_j = (show_card - 22) % 14;
				}
				// The scales are set again before each draw, since mCards is the shared card
				// renderer used elsewhere.
				mWhistThread.mCards.xscale = (float) (show_card_width / 136);
				mWhistThread.mCards.yscale = (float) (show_card_height / 195);
				mWhistThread.mCards.xscale *= 0.82f;
				mWhistThread.mCards.yscale *= 0.8f;
				mWhistThread.mCards.suit_scale = (float) (show_card_width / 8)
						/ (float) mWhistThread.mCards.suit_bitmaps[0].getWidth();
				mWhistThread.mCards.DrawTarotCard(show_card_canvas, show_card_bitmap,
						show_card, show_suit, show_j, mWhistThread.res,
						(int) show_card_width, (int) show_card_height);
				// The bitmap is drawn in place, so the view only needs invalidating rather than a
				// new image.
				card_image_view.invalidate();
			}
		});
		Button next_card = new Button(Whist.this);
		next_card.setTransformationMethod(null);
		next_card.setText("Next Card");
		LinearLayout.LayoutParams lp_bidding3 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		next_card.setLayoutParams(lp_bidding3);
		next_card.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				show_card++;
				// Going forward from card 77 wraps to card 0.
				if (show_card > 77) show_card = 0;
				if (show_card < 22) {
					show_suit = 4;
					show_j = show_card;
				} else {
					show_suit = (show_card - 22) / 14;
					show_j = (show_card - 22) % 14;
				}
				mWhistThread.mCards.xscale = (float) (show_card_width / 136);
				mWhistThread.mCards.yscale = (float) (show_card_height / 195);
				mWhistThread.mCards.xscale *= 0.82f;
				mWhistThread.mCards.yscale *= 0.8f;
				mWhistThread.mCards.suit_scale = (float) (show_card_width / 8)
						/ (float) mWhistThread.mCards.suit_bitmaps[0].getWidth();
				mWhistThread.mCards.DrawTarotCard(show_card_canvas, show_card_bitmap,
						show_card, show_suit, show_j, mWhistThread.res,
						(int) show_card_width, (int) show_card_height);
				card_image_view.invalidate();
			}
		});
		next_block.addView(prev_card);
		next_block.addView(next_card);
		popupView.addView(card_image_view);
		popupView.addView(next_block);
		builder.setView(popupView);
		AlertDialog menudialog = builder.create();
		menudialog.show();
	}

}
