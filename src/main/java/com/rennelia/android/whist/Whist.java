package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.Locale;

/**
 * Activity that holds the game's screen, dialog and lobby state as fields, most of them public so
 * other classes can read and change them directly.
 */
public class Whist extends Activity {
    public boolean started = false;
    /**
     * These flags are compile-time constants, so Java inlines them into every class that reads
     * them; after changing one, rebuild all dependent classes, not just this file.
     */
    public static final boolean DEBUG = false;
    public static final boolean AMAZON = false;
    public static final boolean BLACKBERRY = false;
    public static final boolean HARDAI = true;
    public static final boolean MULTIPLAYER = true;
    public static final int MAX_BUTTONS = 19;
    public static final int MAX_LAYOUT_VIEWS = 25;
    /**
     * Menu item ids count up from Menu.FIRST, so each entry must keep a distinct offset; reusing
     * an offset would make two items share one id.
     */
    public static final int MENU_HELP = Menu.FIRST;
    public static final int MENU_EDIT_NAME = Menu.FIRST + 1;
    public static final int MENU_ABOUT = Menu.FIRST + 2;
    public static final int MENU_MUTE = Menu.FIRST + 3;
    public static final int MENU_ARTWORK = Menu.FIRST + 4;
    public static final int MENU_RATE = Menu.FIRST + 5;
    public static final int CHAT_TEXT_SIZE = 12;
    public static final int CHAT_TEXT_SIZE_LARGE = 24;
    public static final float CHAT_FUDGE = 1.4f;
    public static final int LOBBY_TEXT_SIZE = 15;
    public static final int LOBBY_TEXT_SIZE_LARGE = 28;
    public static final float LOBBY_FUDGE = 1.8f;
    /**
     * Colours are packed ARGB ints; the leading 0xFF makes them fully opaque, so 0xFFEEEEEE is an
     * opaque light grey.
     */
    private static final int TITLE_COLOUR = 0xFFEEEEEE;
    public static final int TITLE_TEXT_SIZE = 18;
    public static final int TITLE_TEXT_SIZE_LARGE = 36;
    public static final float SORT_FUDGE = 1.7f;
    public static final int CATEGORY_COLOUR = 0xFFFF8800;
    public static final int CATEGORY_HIGHLIGHT = 0xFFFFFF00;
    /**
     * Upper bound on stored lobby chat messages; the chat view arrays and current_lobby_chat_view
     * should stay within it.
     */
    public static final int MAX_LOBBY_CHAT_MESSAGES = 50;
    public static final int INGAME_COLOUR = 0xFF000044;
    public static final int GAME_TEXT_COLOUR = 0xFFCCCCCC;
    public static final int DIALOG_COLOUR = 0xFF004400;
    /**
     * Screen-layout proportions as fractions of 1.0; for example, 0.5f gives half of the measured
     * dimension.
     */
    public static final float LOBBY_TITLE_HEIGHT = 0.06f;
    public static final float GAMES_HEIGHT = 0.5f;
    public static final float BUTTON_BAR_HEIGHT = 0.12f;
    public static final float CHAT_HEIGHT = 0.2f;
    public static final float RATINGS_HEIGHT = 0.6f;
    public static final int GAME_COLOUR = 0xFF004400;
    public static final int WAITING_COLOUR = 0xFF888822;
    public static final int JOINABLE_COLOUR = 0xFF994422;
    public static final int FULL_COLOUR = 0xFF990022;
    public static final int TEXT_COLOUR = 0xFFAAAAAA;
    public static final int PERMISSION_CODE = 0x1234;
    // for managing the games list
    int[] joinable_games;
    int[] full_games;
    int[] waiting_games;
    int[] joinable_games_id;
    int[] full_games_id;
    int[] waiting_games_id;
    /**
     * Counts that go with the games arrays above; only the first num_joinable, num_full and
     * num_waiting entries are meant to be read.
     */
    public int num_joinable, num_full, num_waiting;
    public  View join_button;
    // offsets for the location of card play, names, ratings and hands
    public static final float POS_ADJUST = -0.04f;
    public static final float NAME_ADJUST = 0.04f;
    public static final float RATING_ADJUST = 0.00f;
    public static final float HANDS_ADJUST = 0.00f;
    AlertDialog.Builder alert;
    private AlertDialog about_box;
    public AlertDialog creategamedialog, newgamedialog;
    public AlertDialog lobbychatdialog, loading_dialog, wait_join_dialog;
    public AlertDialog logon_dialog, server_full, login_failed1,
            login_failed2, join_failed1;
    public AlertDialog join_failed2, join_failed3, join_failed4;
    public AlertDialog connection_failed;
    public boolean lobby_displayed, menu_displayed, logon_displayed,
            loading_displayed, wait_join_displayed;
    public boolean login_failed1_displayed, join_failed1_displayed,
            join_failed2_displayed, join_failed3_displayed,
            join_failed4_displayed;
    public boolean server_full_displayed;

    private static final int DIALOG_ABOUT = 1;
    public AlertDialog lobby_dialog, menu_dialog, optionsdialog;
    public LinearLayout lobby_layout, chatview, gamechatview;
    public LinearLayout gamesview;
    public boolean game_chat_looping, lobby_chat_looping;
    public boolean lobby_initialised;
    public float button_text_size;
    public ScrollView list_window;
    public ScrollView chat_window;
    public ScrollView games_window;
    public LinearLayout listview;
    public LinearLayout[] container;
    public LinearLayout[] joinable_views;
    public LinearLayout[] full_views;
    public LinearLayout[] game_views;
    public LinearLayout[] waiting_views;
    public LinearLayout new_game_view;
    public LinearLayout in_game_view;
    public EditText messview;
    public View miscview;
    public Button[] button;
    public Menu mMenu;
    public TextView[] lobby_chat_views;
    public Button startAIbutton;
    public Button playersbutton;
    public Button sort0button;
    public Button sort1button;
    public Button sort2button;
    public Button ratingsbutton;
    public TextView[] game_chat_views;
    public int current_lobby_chat_view;
    public int current_game_chat_view;
    public String myLanguage;
    public Locale myPhoneLocale;
    public int windowtop, windowbottom;
    public boolean multiplayer_wait_for_name;
    public boolean new_game_view_shown;
    public boolean in_game_displayed;
    public boolean internal_back_pressed;
    /**
     * Starts true so the first call to onResume can be told apart from later resumes.
     */
    public boolean first_onResume = true;
    public int start_mode;
    public int userID;
    public int height, width;
    public boolean large_screen;
    public Dialog ratings_dialog;
    public boolean ratings_initialised;
    public LinearLayout ratings_layout;
    public AlertDialog login_failed0;
    public boolean some_variable;
    public int join_id;
    public boolean start_game_on_cancel;

    public Handler mMainHandler;
    private WhistView.WhistThread mWhistThread;
    private WhistView mWhistView;
    private SharedPreferences preferences;
    /**
     * Keeps the Bundle passed at creation so it can still be read after onCreate returns.
     */
    Bundle savedsavedInstanceState;
    /**
     * Stays null until a wake lock is created, so any code that releases it must check for null
     * first.
     */
    PowerManager.WakeLock wakeLock = null;

    // state for displaying a single card
    public ImageView card_image_view;
    public Matrix flag_matrix;
    public int show_card;
    public Bitmap show_card_bitmap;
    public Canvas show_card_canvas;
    float show_card_height;
    float show_card_width;
    public int show_j;
    public int show_suit;
}
