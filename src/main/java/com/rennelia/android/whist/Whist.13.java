package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Whist extends Activity
{
	public boolean large_screen;
	private WhistView.WhistThread mWhistThread;
	//-------------------------------------------------------------------------------------
	//Builds and shows the in-game instructions dialog, with headings and descriptive text for each topic.
	public void Instructions()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Nothing is shown until mPlayers exists, so the dialog cannot be opened before the game
		// thread has set up its players. The builder made above is simply dropped in that case.
		// mWhistThread itself must already be assigned, since it is dereferenced here with no
		// check.
		if (mWhistThread.mPlayers == null) return;
		//-----------------------------------
		TextView title = new TextView(this);
		// The ARGB value has a fully opaque alpha byte of ff. Colour ints without it would draw as
		// transparent text.
		title.setTextColor(0xffeeeeee);
		title.setBackgroundColor(Color.DKGRAY);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		title.setText("Instructions");
		title.setPadding(4, 0, 0, 0);
		//-----------------------------------
		builder.setCustomTitle(title);
		// Cancelable lets the device Back button close the dialog, which is what the Device
		// Controls text tells the user.
		builder.setCancelable(true);
		// The ScrollView wraps the whole column because the combined text is far taller than a
		// phone screen. A ScrollView holds only one direct child, so all sections go into the
		// single vertical LinearLayout.
		ScrollView sv = new ScrollView(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// These layout params are created but never passed to addView. Each view is added with the
		// LinearLayout's default params instead.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//-----------------------------------
		float text_size;
		// Body and heading text share one size, chosen by large_screen. Its value is read when the
		// dialog is built, so it must be set before Instructions is called. Sizes are in dip, so
		// 16 and 12 scale with screen density rather than raw pixels.
		if (large_screen) text_size = 16; else text_size = 12;
		//-----------------------------------
		TextView view = new TextView(this);
		// Each section is a pair of TextViews: a light heading (0xffeeeeee) followed by a dimmer
		// body (0xffaaaaaa). The trailing blank lines in each body string provide the gap before
		// the next heading, so removing them merges the sections visually.
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view.setTextColor(0xffeeeeee);
		view.setText("Description:");
		TextView view2 = new TextView(this);
		view2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view2.setTextColor(0xffaaaaaa);
		view2.setText("Contract Whist is a card game where you play against 2-5 AI opponents. You play with a standard deck of playing cards. Play consists of 2 phases.\n\n");
		//-----------------------------------
		TextView view3 = new TextView(this);
		view3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view3.setTextColor(0xffeeeeee);
		view3.setText("Bidding Phase:");
		TextView view4 = new TextView(this);
		view4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view4.setTextColor(0xffaaaaaa);
		// This text describes the bidding rule where the last bidder may not bring the total bids
		// to the hand size. The rule itself is enforced in the game logic, not here, so this
		// wording must be kept in step with it by hand.
		view4.setText("The bidding phase is where each player selects the number of tricks they think they are going to win in that hand. You select your bid by use of the bid buttons. Pressing \"Bid Other\" brings up higher bids than the ones displayed. The last player to bid cannot bid to make the total bids equal the number of cards in the hand. This is so that not all players are able to win as many tricks as bid. The number bid represents the exact number of tricks that player thinks they will win not the lowest number of tricks they think they will win.\n\n");
		//-----------------------------------
		TextView view5 = new TextView(this);
		view5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view5.setTextColor(0xffeeeeee);
		view5.setText("Play Phase:");
		TextView view6 = new TextView(this);
		view6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view6.setTextColor(0xffaaaaaa);
		view6.setText("The play phase starts with the player to dealer's left selecting any card from their hand. Each player then follows by playing a card of the same suit if possible with the highest card winning the trick. If a player has no cards of the same suit they may either discard an unwanted card or play a trump. The trump suit is indicated in a box to the top-right of screen. Trumps have the effect of beating the suit led and once one is played the highest trump wins the trick. The trick winner then starts the next trick by again selecting any card from their hand. If \"NT\" is displayed in the Trumps area there are no trumps in this hand. Trumps follow the sequence spades, hearts, clubs, diamonds, no trumps.\n\n");
		//-----------------------------------
		TextView view7 = new TextView(this);
		view7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view7.setTextColor(0xffeeeeee);
		view7.setText("Scoring:");
		TextView view8 = new TextView(this);
		view8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view8.setTextColor(0xffaaaaaa);
		view8.setText("After the hand is finished each player is given 1 point for every trick they won and an additional 10 points if they won as many tricks as they bid. The score-sheet is displayed with the number of cards in the hand in the furthest left column and the players' scores so far in the remaining columns.\n\n");
		//-----------------------------------
		TextView view9 = new TextView(this);
		view9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view9.setTextColor(0xffeeeeee);
		view9.setText("Interface:");
		TextView view10 = new TextView(this);
		view10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view10.setTextColor(0xffaaaaaa);
		view10.setText("The cards in your hand are displayed to the bottom of the screen and you select which one to play by touching it. If you have a lot of cards in your hand there will be 2 lines of cards to make selection easier. The box top-left of screen shows the number of cards in the hand and how much the bidding is over the number possible (+) or under (-). The current dealer is indicated by a 'D' in an orange circle in their player area. Sometimes during play cards will be obscured by other cards played on top, if this happens touching the play area will display the cards in the current trick in order of play. If the cards are played too fast and you missed any of them touching the play area of the trick winner will display all the cards in the last trick in order of play.\n\n");
		//-----------------------------------
		TextView view11 = new TextView(this);
		view11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view11.setTextColor(0xffeeeeee);
		view11.setText("Device Controls:");
		TextView view12 = new TextView(this);
		view12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view12.setTextColor(0xffaaaaaa);
		view12.setText("Pressing the \"Menu\" button on your device gives options for reading these instructions, changing your player name and about box. Pressing the \"Back\" button on your device will either cancel the current window e.g. instructions, or will bring you back to the title screen. If you find yourself at the title screen mid-game you can select \"Resume Game\" to resume exactly where you left off. You can do this if you close the application and restart as well.\n\n");
		//-----------------------------------
		TextView view13 = new TextView(this);
		view13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view13.setTextColor(0xffeeeeee);
		view13.setText("Game Types:");
		TextView view14 = new TextView(this);
		view14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view14.setTextColor(0xffaaaaaa);
		// "Maximum" is described here as 10 hands. If the hand schedule in the game code changes,
		// this string does not follow it.
		view14.setText("If the game type is \"Descending\" the number of cards in the hand will start at the maximum possible for the selected number of players and will decrease by 1 each hand with the final hand consisting of 1 card each. If the game type is \"Down & Up\" the hands will decrease as in descending then go back up to the maximum value. If the game type is \"Maximum\" the game will consist of 10 hands all with the maximum possible number of cards.\n\n");
		//-----------------------------------
		TextView view15 = new TextView(this);
		view15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view15.setTextColor(0xffeeeeee);
		view15.setText("Romanian Whist:");
		TextView view16 = new TextView(this);
		view16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view16.setTextColor(0xffaaaaaa);
		// The Romanian rules, including the 8-card-per-player deck, the +5 bonus and the streak
		// bonus, are only described in this text. Scoring changes elsewhere need this paragraph
		// updated to match.
		view16.setText("Romanian whist is a variation on contract whist where only the top cards are used to make 8 per player e.g. 3 players only A,K,Q,J,10,9 are used. The number of cards in the hand starts at 1 and there is 1 round like this per player, then the number of cards increases by 1 each round to 8, then there is 1 round of 8 for each player. Lastly the number of cards decreases back to 1 and then there is 1 round again per player. In the long version cards start at 8, go to 1, then back to 8. Trumps are decided by turning the top card after the deal. If you have a trump and trumps are not led you must play the trump. If the number of cards is 8 then there are no trumps. Each player scores the number of tricks they bid plus 5 if they make the contract. If they miss the contract deduct 1 for each trick over or under. Due to this different scoring method your player rating is unaffected playing Romanian whist, although there are 8 high score tables for top scores. You can see the card used to determine trumps by touching the trump area top right of screen. You score +/- 5 points for winning/losing 5 consecutive hands except 1 card hands.\n\n");
		//-----------------------------------
		TextView view17 = new TextView(this);
		view17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view17.setTextColor(0xffeeeeee);
		view17.setText("Oh Hell:");
		TextView view18 = new TextView(this);
		view18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view18.setTextColor(0xffaaaaaa);
		view18.setText("\"Oh Hell\" is a variant of contract whist similar to the game type \"Down & Up\" where the trumps are decided by turning over the top card. You can see the exact card used to determine trumps by touching the trump area top right of screen. Hands start at 10 cards except 6 players which starts at 8. The \"Reverse\" variant starts at 1, goes up to maximum, then back to 1. Your player rating is affected by playing \"Oh Hell\" but not \"Reverse Oh Hell\" due to the hands starting at 1.\n\n");
		//-----------------------------------
		TextView view19 = new TextView(this);
		view19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view19.setTextColor(0xffeeeeee);
		view19.setText("High Scores:");
		TextView view20 = new TextView(this);
		view20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view20.setTextColor(0xffaaaaaa);
		// The rating floor of 1000 and the count of 28 tables are plain text here. Nothing in this
		// method reads them from the scoring code.
		view20.setText("High scores are displayed by selecting this option from the title screen. You device will attempt to connect to the internet to download the latest scores. No internet connection is made during normal play. The first high score table is the list of top rated players. Your rating is updated whenever you finish a hand based on your position for that hand. It cannot go lower than the starting value of 1000. Ratings are harder to improve at multiples of 10000. If you quit out mid-hand your rating is adjusted as if you lost the hand, it is restored if you resume the game. The other tables display the best scores for each game type, there are 28 of these tables in total.\n\n\n");
		//-----------------------------------
		TextView view21 = new TextView(this);
		view21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view21.setTextColor(0xffeeeeee);
		view21.setText("Multiplayer:");
		TextView view22 = new TextView(this);
		view22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view22.setTextColor(0xffaaaaaa);
		view22.setText("Multiplayer games are divided into 3 categories. \"Waiting For Players:\" means the game has not started, \"Joinable Games:\" means the game has started but has space for you, if you join you will take over from the computer. \"Full Games:\" means you cannot join this game. Play is the same as the single player except you now have time-outs for your turn. You can message the other players by clicking the \"Chat\" button. If you create a game you can start the game with 2 or more players. The computer will take the part of the other players. If you join a game that hasn't started yet you cannot start the game. The numbers in brackets after the game name indicate the current hand and the total number of hands for that game. If you miss 3 turns in a row due to time-outs you will be booted from the game.\n\n");
		//-----------------------------------
		TextView view23 = new TextView(this);
		view23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view23.setTextColor(0xffeeeeee);
		view23.setText("Multiplayer Ratings:");
		TextView view24 = new TextView(this);
		view24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		view24.setTextColor(0xffaaaaaa);
		view24.setText("Multiplayer ratings are the same as for the solo game except only results against real players count. Your rating is updated after each hand if you started and finished the hand. Ratings are not harder to improve at higher values. There is also a win average \"Win Avg\" value based on your record, this is also updated after each hand. If this is positive it means you have won more hands than you have lost. You need to complete 1000 hands to have a valid win average. Leaving a hand in the middle will adjust your ratings as if you lost the hand. Clicking \"Ratings\" brings up the all time list, clicking \"Online\" filters the same list by online players.\n\n\n");
		//-----------------------------------
		TextView view25 = new TextView(this);
		view25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
		// Html.fromHtml turns the anchor tag into a clickable span. The appended newlines are
		// parsed as HTML whitespace, so unlike the plain sections they add no blank lines after
		// this text.
		view25.setText(Html.fromHtml("Any comments or suggestions please contact: <a href=\"mailto:contact@cardgames.example\">contact@cardgames.example</a>"+"\n\n\n"));
		view25.setTextColor(0xffaaaaaa);
        // Without LinkMovementMethod the span from fromHtml is drawn as a link but ignores taps.
        // The movement method also lets this TextView take touch events inside the ScrollView.
        view25.setMovementMethod(LinkMovementMethod.getInstance());
        //-----------------------------------
		layout.addView(view);
		layout.addView(view2);
		layout.addView(view3);
		layout.addView(view4);
		layout.addView(view5);
		layout.addView(view6);
		layout.addView(view7);
		layout.addView(view8);
		layout.addView(view9);
		layout.addView(view10);
		layout.addView(view11);
		layout.addView(view12);
		layout.addView(view13);
		layout.addView(view14);
		layout.addView(view15);
		layout.addView(view16);
		layout.addView(view17);
		layout.addView(view18);
		layout.addView(view19);
		layout.addView(view20);
		layout.addView(view21);
		layout.addView(view22);
		layout.addView(view23);
		layout.addView(view24);
		layout.addView(view25);
		// Padding is applied to the inner layout, not the ScrollView, so the margin scrolls with
		// the text.
		layout.setPadding(4, 2, 2, 2);
		sv.addView(layout);
		builder.setView(sv);
        // The dialog is created and shown each time this is called. Repeated calls stack separate
        // dialogs rather than reusing one.
        AlertDialog dialog = builder.create();
        dialog.show();
	}
}
