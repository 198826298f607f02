package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Whist extends Activity {

    public LinearLayout gamesview;
    public ScrollView games_window;

    int[] full_games, waiting_games, joinable_games;
    int[] full_games_id, waiting_games_id, joinable_games_id;
    public LinearLayout[] waiting_views;
    public LinearLayout[] full_views;
    public LinearLayout[] joinable_views;
    public LinearLayout[] game_views;

    public Button sort0button, sort1button, sort2button;

    public float button_text_size;

    public LinearLayout gamechatview;
    public TextView[] lobby_chat_views;
    public int current_lobby_chat_view;
    public TextView[] game_chat_views;
    public int current_game_chat_view;

    public boolean large_screen;

    public LinearLayout chatview;
    public EditText messview;

    public ScrollView chat_window;

    public boolean wait_join_displayed;
    public int join_id;
    public View join_button;

    public LinearLayout lobby_layout;
    public AlertDialog lobbychatdialog;
    private WhistView.WhistThread mWhistThread;
    public boolean start_game_on_cancel;
    public int windowtop;
    public int windowbottom;

    public String myLanguage;

    public int width, height;

    public boolean ratings_initialised;
    
    public Dialog ratings_dialog;
    public LinearLayout ratings_layout;
    public Button ratingsbutton, playersbutton;

    // create the main Lobby window
    public AlertDialog creategamedialog;

    /**
     * Builds the whole lobby screen in code and stores its views in fields for later updates. It
     * must run after mWhistThread, windowtop, windowbottom, width, height, myLanguage,
     * large_screen and button_text_size are set, because all of them are read here. The vertical
     * space is shared out as 6% title, 50% games list, 12% Create/Chat row, 20% chat and 12%
     * Ratings/Online row, which adds up to 100% of mplayer_height.
     */
    void InitLobbyLayout()
    {
        Resources resources = getResources();

        lobby_layout = new LinearLayout(this);
        lobby_layout.setOrientation(LinearLayout.VERTICAL);

        // The lobby gets the screen height minus the top and bottom insets. For example, a 1280 px
        // screen with windowtop 50 and windowbottom 96 leaves 1134 px.
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)mWhistThread.mCards.screen_height-windowtop-windowbottom);

        float mplayer_height = mWhistThread.mCards.screen_height-windowtop-windowbottom;

        lobby_layout.setLayoutParams(param1);
        lobby_layout.setX(0); 
        // The layout is placed just below the top inset, so it lines up with the height computed
        // above.
        lobby_layout.setY(windowtop);

        // create Lobby label
        TextView lobby_label = new TextView(this);
        lobby_label.setBackgroundColor(Color.DKGRAY);
        lobby_label.setTextColor(Color.WHITE);
        lobby_label.setTextColor(0xffeeeeee);
        lobby_label.setId(205);
        lobby_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        if (large_screen)
            lobby_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);

        lobby_label.setText("Whist Lobby");

        // This vertically centres the title text by hand. The label is 6% of the lobby height, the
        // text height is taken away, and a third of what is left becomes the top padding. For
        // example, a 1000 px lobby gives a 60 px label. At density 2, 15 dp text is 30 px, so 30 /
        // 3 = 10 px of padding.
        float text_width = (int)(0.06f*mplayer_height);
        // The text height subtracted here must match the text size set on the label above, or the
        // title will sit off centre.
        if (large_screen)
            text_width -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, resources.getDisplayMetrics());
        else
            text_width -= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, resources.getDisplayMetrics());
        float text_top_margin = text_width/3.0f;

        lobby_label.setMinimumHeight((int)(0.06f*mplayer_height));
        lobby_label.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()),(int)text_top_margin, 0, 0);

        // setup scroll window to display games
        games_window = new ScrollView(this);
        games_window.setMinimumHeight((int)(0.5f*mplayer_height));
        games_window.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(0.5f*mplayer_height)));
        games_window.setId(66);

        gamesview = new LinearLayout(this);
        gamesview.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gamesview.setLayoutParams(param3);

        float gamespadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        games_window.setPadding((int)gamespadding, (int)gamespadding, (int)gamespadding, (int)gamespadding);
        games_window.setBackgroundColor(Color.BLACK);

        // Each list section (waiting, joinable, full) has a fixed 25 rows.
        final int max_ratings = 25;

        //////////////////////////////////////////////////
        // games list, create waiting, joinable and full games
        waiting_views = new LinearLayout[max_ratings];
        joinable_views = new LinearLayout[max_ratings];
        full_views = new LinearLayout[max_ratings];

        LinearLayout.LayoutParams param6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param6.weight = 1;

        int i;
        // The row ids are 700+i, 800+i and 900+i. With 25 rows the ranges stay apart (700..724,
        // 800..824, 900..924), so each row can be found by id. A max_ratings above 100 would make
        // the ranges overlap. All rows share one LayoutParams object.
        for (i=0; i < max_ratings; i++) 
        {
            waiting_views[i] = new LinearLayout(this);
            joinable_views[i] = new LinearLayout(this);
            full_views[i] = new LinearLayout(this);
            waiting_views[i].setId(700+i);
            joinable_views[i].setId(800+i);
            full_views[i].setId(900+i);
            waiting_views[i].setLayoutParams(param6);
            joinable_views[i].setLayoutParams(param6);
            full_views[i].setLayoutParams(param6);
        }

        TextView games_label = new TextView(this);
        games_label.setText("No Active Games");
        games_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        if (large_screen)
        {
            games_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);

            float text_height = 1.4f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, resources.getDisplayMetrics());

            games_label.setHeight((int)text_height);
            games_label.setMinimumHeight((int)text_height);
        }

        games_label.setGravity(Gravity.LEFT);
        games_label.setId(209);
        games_label.setTextColor(0xffff0000);
        games_label.setLayoutParams(param3);
        gamesview.addView(games_label);

        TextView waitingplayersheader_label = new TextView(this);
        waitingplayersheader_label.setText("Waiting for players:");
        waitingplayersheader_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        if (large_screen)
        {
            waitingplayersheader_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);

            float text_height = 1.4f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, resources.getDisplayMetrics());

            waitingplayersheader_label.setHeight((int)text_height);
            waitingplayersheader_label.setMinimumHeight((int)text_height);
        }

        waitingplayersheader_label.setGravity(Gravity.LEFT);
        waitingplayersheader_label.setId(206);
        waitingplayersheader_label.setTextColor(Color.YELLOW);
        waitingplayersheader_label.setLayoutParams(param3);
        gamesview.addView(waitingplayersheader_label);
        // The order of the addView calls sets the order on screen: status label, waiting rows,
        // joinable header and rows, then full header and rows.
        for (i=0; i < max_ratings; i++) 
        {
            gamesview.addView(waiting_views[i]);
        }

        TextView joinable_label = new TextView(this);
        joinable_label.setText("Joinable games:");
        joinable_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        if (large_screen)
        {
            joinable_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);

            float text_height = 1.4f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, resources.getDisplayMetrics());

            joinable_label.setHeight((int)text_height);
            joinable_label.setMinimumHeight((int)text_height);
        }

        joinable_label.setGravity(Gravity.LEFT);
        joinable_label.setId(207);
        joinable_label.setTextColor(Color.YELLOW);
        joinable_label.setLayoutParams(param3);
        gamesview.addView(joinable_label);
        for (i=0; i < max_ratings; i++) 
        {
            gamesview.addView(joinable_views[i]);
        }

        TextView full_label = new TextView(this);
        full_label.setText("Full games:");
        full_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        if (large_screen)
        {
            full_label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);

            float text_height = 1.4f*TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, resources.getDisplayMetrics());

            full_label.setHeight((int)text_height);
            full_label.setMinimumHeight((int)text_height);
        }

        full_label.setGravity(Gravity.LEFT);
        full_label.setId(208);
        full_label.setTextColor(Color.YELLOW);
        full_label.setLayoutParams(param3);
        gamesview.addView(full_label);
        for (i=0; i < max_ratings; i++) 
        {
            gamesview.addView(full_views[i]);
        }

        games_window.addView(gamesview);

        ///////////////////////////////////////////////////////
        // create middle panel which displays Create and Chat buttons
        LinearLayout middle_panel = new LinearLayout(this);
        middle_panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout left_panel = new LinearLayout(this);
        LinearLayout.LayoutParams left_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        left_lparam.weight = 1;
        left_panel.setLayoutParams(left_lparam);
        // Both button rows use 12% of the lobby height as their minimum height, matching the share
        // given to each row.
        int gbutton_height = (int)(0.12f*mplayer_height);
        left_panel.setMinimumHeight(gbutton_height);
        LinearLayout right_panel = new LinearLayout(this);
        right_panel.setLayoutParams(left_lparam);
        right_panel.setMinimumHeight(gbutton_height);

        // create the create game dialog
        CreateGameDialog();

        Button button1_view = new Button(this);
        // Clearing the transformation method stops the theme from turning button text into all
        // capitals, so labels appear exactly as written.
        button1_view.setTransformationMethod(null);
        String create_game;
        // The label is picked from the language code. Any code not listed falls back to English.
        if (myLanguage.equals("it"))
            create_game = "Creare";
        else if (myLanguage.equals("ro"))
            create_game = "Crea";
        else if (myLanguage.equals("de"))
            create_game = "Schaffen";
        else if (myLanguage.equals("fr"))
            create_game = "Cr\u00c3\u00a9er";
        else if (myLanguage.equals("es"))
            create_game = "Crear";
        else if (myLanguage.equals("nl"))
            create_game = "Cre\u00c3\u00abren";
        else if (myLanguage.equals("da"))
            create_game = "Skabe";
        else if (myLanguage.equals("ru"))
            create_game = "\u00d1\ufffd\u00d0\u00be\u00d0\u00b7\u00d0\u00b4\u00d0\u00b0\u00d0\u00b2\u00d0\u00b0\u00d1\u201a\u00d1\u0152";
        else if (myLanguage.equals("ko"))
            create_game = "\u00eb\u00a7\u0152\u00eb\u201c\u00a4\u00ea\u00b8\u00b0";
        else if (myLanguage.equals("pl"))
            create_game = "Utworzy\u00c4\u2021";
        else
            create_game = "Create";
        button1_view.setText(create_game);
        button1_view.setMinWidth(width/4);
        button1_view.setTextSize(button_text_size);
        button1_view.setId(6000);
        if (large_screen)
            button1_view.setMinHeight(height/15);

        Button button2_view = new Button(this);
        button2_view.setTransformationMethod(null);
        String chat;
        if (myLanguage.equals("it"))
            chat = "Chiacchierare";
        else if (myLanguage.equals("ro"))
            chat = "Conversa\u00c8\u203aie";
        else if (myLanguage.equals("de"))
            chat = "Plaudern";
        else if (myLanguage.equals("fr"))
            chat = "Bavarder";
        else if (myLanguage.equals("es"))
            chat = "Charlar";
        else if (myLanguage.equals("nl"))
            chat = "Praten";
        else if (myLanguage.equals("da"))
            chat = "Chat";
        else if (myLanguage.equals("ru"))
            chat = "\u00d1\u2021\u00d0\u00b0\u00d1\u201a";
        else if (myLanguage.equals("pl"))
            chat = "Pogaw\u00c4\u2122dzi\u00c4\u2021";
        else if (myLanguage.equals("ko"))
            chat = "\u00ec\u017e\u00a1\u00eb\u2039\u00b4";
        else
            chat = "Chat";
        button2_view.setText(chat);
        button2_view.setMinWidth(width/4);
        button2_view.setTextSize(button_text_size);
        if (large_screen)
            button2_view.setMinHeight(height/15);

        button1_view.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                // Join and Create are switched off while the create dialog is open.
                EndisJoinCreate(false);

                // When the create dialog is opened from the lobby, cancelling it must not start a
                // game.
                start_game_on_cancel = false;
                creategamedialog.show();
            }
        });

        button2_view.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                lobbychatdialog.show();

                // The message field is looked up only after show(), in the dialog's window by id
                // 201. It is cleared and focused on every opening.
                messview = (EditText) ((lobbychatdialog).getWindow().findViewById(201));

                messview.setText("");
                messview.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is forced open so the user can type a chat message at once.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        left_panel.addView(button1_view);
        right_panel.addView(button2_view);
        left_panel.setGravity(Gravity.CENTER);
        right_panel.setGravity(Gravity.CENTER);

        middle_panel.addView(left_panel);
        middle_panel.addView(right_panel);

        /////////////////////////////////////
        // scroll bar that displays Lobby chat

        chat_window = new ScrollView(this);
        float chatpadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        if (large_screen) {
            chatpadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        }

        float chat_height = (float)(0.2f*mplayer_height);
        chat_window.setId(55);
        chat_window.setMinimumHeight(((int)chat_height));
        chat_window.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)chat_height));

        chatview = new LinearLayout(this);
        chatview.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        chatview.setLayoutParams(param4);

        gamespadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        chat_window.setPadding((int)gamespadding, (int)gamespadding, (int)gamespadding, 0);
        chat_window.setBackgroundColor(Color.BLACK);

        // The lobby chat has a fixed 50 text rows. Each row starts empty with height 0, so it
        // takes no space until it gets text.
        lobby_chat_views = new TextView[50];

        for (i=0; i < 50; i++) 
        {
            lobby_chat_views[i] = new TextView(this);
            lobby_chat_views[i].setText("");
            lobby_chat_views[i].setHeight(0);
            lobby_chat_views[i].setId(i+400);
            lobby_chat_views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            if (large_screen)
                lobby_chat_views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
 
            chatview.addView(lobby_chat_views[i]);
        }
        // The chat line index starts at 1, not 0.
        current_lobby_chat_view = 1;

        ////////////////////////////////////////////////
        // create Game Chat view to display game chat
        gamechatview = new LinearLayout(this);
        gamechatview.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gamechatview.setLayoutParams(param5);

        game_chat_views = new TextView[50];

        for (i=0; i < 50; i++) 
        {
            game_chat_views[i] = new TextView(this);
            game_chat_views[i].setText("");
            game_chat_views[i].setHeight(0);
            // These rows reuse ids 400..449, the same ids as the lobby chat rows. Lookups are only
            // unambiguous inside one container.
            game_chat_views[i].setId(i+400);
            game_chat_views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            if (large_screen)
                game_chat_views[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

            gamechatview.addView(game_chat_views[i]);
        }
        current_game_chat_view = 1;

        chat_window.addView(chatview);

        ///////////////////////////////////////////////////
        // create bottom buttons to display ratings or online users

        LinearLayout bottom_panel = new LinearLayout(this);
        bottom_panel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout bottom_panel_left = new LinearLayout(this);
        LinearLayout.LayoutParams bottom_panel_lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottom_panel_lparam.weight = 1;
        bottom_panel_left.setLayoutParams(bottom_panel_lparam);
        LinearLayout bottom_panel_right = new LinearLayout(this);
        bottom_panel_right.setLayoutParams(bottom_panel_lparam);

        ratingsbutton = new Button(this);
        ratingsbutton.setTransformationMethod(null);
        String ratings;
        if (myLanguage.equals("it"))
            ratings = "Valutazioni";
        else if (myLanguage.equals("ro"))
            ratings = "Evalu\u00c4\u0192ri";
        else if (myLanguage.equals("de"))
            ratings = "Ratings";
        else if (myLanguage.equals("fr"))
            ratings = "Notes";
        else if (myLanguage.equals("es"))
            ratings = "Ratings";
        else if (myLanguage.equals("nl"))
            ratings = "Ratings";
        else if (myLanguage.equals("da"))
            ratings = "Ratings";
        else if (myLanguage.equals("ru"))
            ratings = "Ratings";
        else if (myLanguage.equals("pl"))
            ratings = "Recenzja";
        else if (myLanguage.equals("ko"))
            ratings = "\u00ed\ufffd\u2030\u00ea\u00b0\u20ac";
        else
            ratings = "Ratings";
        ratingsbutton.setText(ratings);
        ratingsbutton.setMinWidth(width/4);
        ratingsbutton.setTextSize(button_text_size);
        if (large_screen)
            ratingsbutton.setMinHeight(height/15);

        ratingsbutton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                // The button is switched off at once so a second tap cannot open the dialog twice.
                ratingsbutton.setEnabled(false);

                // The ratings layout is built lazily, and only once, on the first press of either
                // bottom button.
                if (!ratings_initialised) 
                {
                    ratings_initialised = true;
                    InitRatingsLayout();
                };

                // The ratings_displayed flag keeps the dialog from being shown again while it is
                // already up.
                if (!mWhistThread.mMultiplayer.ratings_displayed)
                {
                    mWhistThread.mMultiplayer.ratings_displayed = true;

                    ratings_dialog.show();

                    sort0button.setEnabled(true);
                    sort1button.setEnabled(true);
                    sort2button.setEnabled(true);

                    // this makes the window full screen
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(ratings_dialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    ratings_dialog.getWindow().setAttributes(params);

                    // Top-rated mode: online filtering is off. The filter is set before
                    // get_ratings so the request is made with the right mode.
                    mWhistThread.mMultiplayer.filter_online = false;

                    TextView label_view = (TextView)(ratings_layout.findViewById(205));
                    label_view.setText("Top Rated Multiplayers");

                    mWhistThread.mMultiplayer.get_ratings = true;
                }
            }
        });

        ////////////////////////////////////////
        // create bottom buttons, Online displays online players, ratings displays top ratings
        String online_str;
        if (myLanguage.equals("it") || myLanguage.equals("ro") || myLanguage.equals("de"))
            online_str = "Online";
        else
        if (myLanguage.equals("fr"))
            online_str = "En ligne";
        else if (myLanguage.equals("es") || myLanguage.equals("nl") || myLanguage.equals("da") || myLanguage.equals("ru") || myLanguage.equals("pl"))
            online_str = "Online";
        else if (myLanguage.equals("ko"))
            online_str = "\u00ec\u02dc\u00a8\u00eb\ufffd\u00bc\u00ec\ufffd\u00b8";
        else
            online_str = "Online";

        playersbutton = new Button(this);
        playersbutton.setTransformationMethod(null);
        playersbutton.setText(online_str);
        playersbutton.setMinWidth(width/4);
        playersbutton.setTextSize(button_text_size);
        if (large_screen)
            playersbutton.setMinHeight(height/15);

        playersbutton.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(final View v) 
            {
                // The Online button switches off both bottom buttons, not only itself.
                ratingsbutton.setEnabled(false);
                playersbutton.setEnabled(false);

                if (!ratings_initialised) 
                {
                    ratings_initialised = true;
                    InitRatingsLayout();
                };

                if (!mWhistThread.mMultiplayer.ratings_displayed)
                {
                    mWhistThread.mMultiplayer.ratings_displayed = true;

                    ratings_dialog.show();

                    sort0button.setEnabled(true);
                    sort1button.setEnabled(true);
                    sort2button.setEnabled(true);

                    // this makes the window full screen
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(ratings_dialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    ratings_dialog.getWindow().setAttributes(params);

                    TextView label_view = (TextView)(ratings_layout.findViewById(205));
                    label_view.setText("Online Players");
                    label_view.setBackgroundColor(Color.DKGRAY);

                    // Online mode: filter_online is set before get_ratings, as in the ratings
                    // handler.
                    mWhistThread.mMultiplayer.filter_online = true;
                    mWhistThread.mMultiplayer.get_ratings = true;
                }
            }
        });

        bottom_panel_left.addView(ratingsbutton);
        bottom_panel_right.addView(playersbutton);

        bottom_panel_left.setMinimumHeight(gbutton_height);
        bottom_panel_right.setMinimumHeight(gbutton_height);

        bottom_panel_left.setGravity(Gravity.CENTER);
        bottom_panel_right.setGravity(Gravity.CENTER);

        bottom_panel.addView(bottom_panel_left);
        bottom_panel.addView(bottom_panel_right);

        ///////////////////////////////////////////////////
        // set the ids of the lobby panels
        chatview.setId(100);
        middle_panel.setId(101);
        bottom_panel.setId(102);
        chat_window.setId(103);

        ///////////////////////////////////////////////////
        // initialise game lists
        waiting_games = new int[50];
        joinable_games = new int[50];
        full_games = new int[50];

        waiting_games_id = new int[50];
        joinable_games_id = new int[50];
        full_games_id = new int[50];

        game_views = new LinearLayout[50];

        // Each game card is 48% of the screen width. Each player cell is 24%, so two player names
        // fill one card row.
        int game_width = (int)(0.48f*mWhistThread.mCards.screen_width);
        LinearLayout.LayoutParams game_params = new LinearLayout.LayoutParams(game_width, LinearLayout.LayoutParams.MATCH_PARENT);

        int screen_margin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, resources.getDisplayMetrics());
        game_params.setMargins(screen_margin, screen_margin, screen_margin, screen_margin);

        // This array is refilled with new TextViews for each game card, so after the loop it holds
        // only the last card's players.
        final TextView [] player = new TextView[6];
        final Button [] join_button = new Button[50];

        View.OnClickListener jbutton_listener = new View.OnClickListener() 
        {
            @Override
            public void onClick(final View jb) 
            {
                // get the matching join_button number
                int game_num = jb.getId() - 1200;
                join_id = game_num;

                EndisJoinCreate(false);

                // A join is only started when no waiting-to-join state is being shown.
                if (!wait_join_displayed) 
                {
                    // The message id and game number are reset before the join target is copied
                    // from the tables for this card.
                    mWhistThread.mMultiplayer.game_message_id = 0;
                    mWhistThread.mMultiplayer.game_num = 0;
                    mWhistThread.mMultiplayer.send_join_id = mWhistThread.mMultiplayer.games_gameid[game_num];
                    mWhistThread.mMultiplayer.send_join_num = mWhistThread.mMultiplayer.games_num[game_num];
                    // A games_private value of 0 means an open game, which is joined at once. Any
                    // other value goes through the password prompt first.
                    if (mWhistThread.mMultiplayer.games_private[game_num]==0) 
                    {
                        mWhistThread.mMultiplayer.send_join_message = true;
                        // If the game already has a hand value above 0, the waiting-to-join view
                        // is shown as well.
                        if (mWhistThread.mMultiplayer.games_hand[game_num] > 0) 
                        {
                            mWhistThread.mMultiplayer.game_message_id = 0;
                            WaitingToJoinGame();
                        }
                    }
                    else
                    {
                        // private game, ask for the password first
                        mWhistThread.mMultiplayer.set_password = false;
                        // The pressed button is kept so the password step knows which game it
                        // belongs to.
                        Whist.this.join_button=jb;
                        EnterPassword();
                    }
                }
            }
        };

        float align_padding;
        align_padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, resources.getDisplayMetrics());
        if (large_screen)
        {
            align_padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        }

        for (i=0; i < 50; i++) 
        {
            game_views[i] = new LinearLayout(this);
            game_views[i].setOrientation(LinearLayout.VERTICAL);
            game_views[i].setLayoutParams(game_params);

            TextView name_view = new TextView(this);
            // Every game card reuses the same child ids: 1000 name, 1100 type, 1300/1400/1500
            // columns and 2000+j*100 players (2000..2500). These children must be looked up inside
            // a single card.
            name_view.setId(1000);
            name_view.setText("Game");
            name_view.setTextColor(Color.LTGRAY);
            name_view.setWidth((int)(0.48f*mWhistThread.mCards.screen_width));
            name_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            if (large_screen)
                name_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            name_view.setGravity(Gravity.CENTER);

            TextView type_view = new TextView(this);
            type_view.setId(1100);
            type_view.setText("Reverse Oh Hell, 5 Plyrs");
            type_view.setTextColor(Color.LTGRAY);
            type_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            if (large_screen)
                type_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            type_view.setGravity(Gravity.CENTER);

            for (int j=0; j<6; j++) 
            {
                player[j] = new TextView(this);
                player[j].setId(2000+j*100);
                player[j].setText(" ");
                player[j].setTextColor(Color.LTGRAY);
                player[j].setPadding((int)align_padding, 0, 0, 0);
                player[j].setGravity(Gravity.LEFT);
                player[j].setWidth((int)(0.24f*mWhistThread.mCards.screen_width));
                player[j].setLines(1); // set to one line only
                player[j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                if (large_screen)
                    player[j].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            }
            // Each column row pairs player j with player j+3: row 1 holds players 0 and 3, row 2
            // holds 1 and 4, and row 3 holds 2 and 5. Six seats fit in three rows.
            LinearLayout pcol1 = new LinearLayout(this);
            pcol1.setWeightSum(2);
            pcol1.setId(1300);
            pcol1.addView(player[0]);
            pcol1.addView(player[3]);

            LinearLayout pcol2 = new LinearLayout(this);
            pcol2.setWeightSum(2);
            pcol2.setId(1400);
            pcol2.addView(player[1]);
            pcol2.addView(player[4]);

            LinearLayout pcol3 = new LinearLayout(this);
            pcol3.setWeightSum(2);
            pcol3.setId(1500);
            pcol3.addView(player[2]);
            pcol3.addView(player[5]);

            LinearLayout join_panel = new LinearLayout(this);

            join_button[i] = new Button(this);
            join_button[i].setTransformationMethod(null);
            String join_string;
            if (myLanguage.equals("it"))
                join_string = "Unire";
            else if (myLanguage.equals("ro"))
                join_string = "Uni";
            else if (myLanguage.equals("de"))
                join_string = "Teilnehmen";
            else if (myLanguage.equals("fr"))
                join_string = "Joindre";
            else if (myLanguage.equals("es"))
                join_string = "Unirse";
            else if (myLanguage.equals("nl"))
                join_string = "Toevoegen";
            else if (myLanguage.equals("da"))
                join_string = "Slutte";
            else if (myLanguage.equals("ko"))
                join_string = "\u00ea\u00b0\u20ac\u00ec\u017e\u2026";
            else if (myLanguage.equals("ru"))
                join_string = "\u00d0\u00b2\u00d1\ufffd\u00d1\u201a\u00d1\u0192\u00d0\u00bf\u00d0\u00b0\u00d1\u201a\u00d1\u0152";
            else if (myLanguage.equals("pl"))
                join_string = "Przyst\u00c4\u2026pi\u00c4\u2021";
            else
                join_string = "Join";
            join_button[i].setText(join_string);
            join_button[i].setGravity(Gravity.CENTER);
            // This id is the only link from a button back to its game. It must stay in step with
            // the 1200 subtracted in the listener.
            join_button[i].setId(i + 1200);

            // One shared listener serves all 50 join buttons and tells them apart by id.
            join_button[i].setOnClickListener(jbutton_listener);

            join_button[i].setMinWidth(width/4);
            join_button[i].setTextSize(button_text_size);
            if (large_screen)
                join_button[i].setMinHeight(height/15);

            join_panel.setGravity(Gravity.CENTER);

            join_panel.addView(join_button[i]);

            game_views[i].setBackgroundColor(0xff004400);
            game_views[i].addView(name_view);
            game_views[i].addView(type_view);
            game_views[i].addView(pcol1);
            game_views[i].addView(pcol2);
            game_views[i].addView(pcol3);
            game_views[i].addView(join_panel);
        }

        // The add order sets the screen order from top to bottom, matching the height shares
        // worked out above.
        lobby_layout.addView(lobby_label);
        lobby_layout.addView(games_window);
        lobby_layout.addView(middle_panel);
        lobby_layout.addView(chat_window);
        lobby_layout.addView(bottom_panel);

        // The lobby chat dialog is built last, after the chat views above exist.
        LobbyChatWindow();
    }

}
