package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import java.util.Locale;

/**
 * Main activity for the card game. It builds the bid and menu buttons, the dialogs and the in-game
 * panel in code, loads saved preferences into the view and its game thread, and sends button
 * presses to the thread as flags that the thread polls.
 */
public class Whist extends Activity {

    /** The game thread owned by the WhistView. */
    private WhistView.WhistThread mWhistThread;

    private WhistView mWhistView;

    public boolean started = false;
    private SharedPreferences preferences;

    public Button button[];
    public LinearLayout container[];

    public int width, height, userID;

    public String myLanguage;
    public Locale myPhoneLocale;
    Bundle savedsavedInstanceState;

    public int start_mode;
    public int windowtop, windowbottom;
    public boolean multiplayer_wait_for_name;

    public boolean large_screen;

    public float button_text_size;

    public LinearLayout in_game_view;

    public Matrix flag_matrix;

    public AlertDialog login_failed0;
    public AlertDialog login_failed1;
    public boolean login_failed1_displayed;
    public AlertDialog login_failed2;
    public AlertDialog connection_failed;
    public AlertDialog server_full;

    public AlertDialog join_failed1;
    public boolean join_failed1_displayed;
    public AlertDialog join_failed2;
    public boolean join_failed2_displayed;
    public AlertDialog join_failed3;
    public boolean join_failed3_displayed;
    public AlertDialog join_failed4;
    public boolean join_failed4_displayed;
    public View join_button;

    public AlertDialog loading_dialog;
    public boolean loading_displayed;

    public boolean lobby_displayed;
    public LinearLayout lobby_layout;
    public AlertDialog lobbychatdialog;
    public EditText messview;

    public AlertDialog menu_dialog;
    public boolean menu_displayed;

    public int num_full;
    public int num_joinable;
    public int num_waiting;

    public Button startAIbutton;

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedsavedInstanceState) {
        // The bundle is kept before super.onCreate so that later code can tell a fresh launch
        // (null) from a recreation.
        this.savedsavedInstanceState = savedsavedInstanceState;
        super.onCreate(savedsavedInstanceState);
        start_mode = 3;

        // The predictive back dispatcher only exists from API 33 (TIRAMISU). Older devices reach
        // onBackPressedFunction some other way, so this registration must stay behind the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            OnBackInvokedCallback callback =
                    this::onBackPressedFunction; // priority 0

            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    callback
            );
        }
        // requestWindowFeature has to run before setContentView, or the platform throws. Keep this
        // call above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window draws edge to edge behind the system bars. The insets listener below then
        // pads the game view, so nothing is drawn under the status or navigation bar.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Tell system to use the layout defined in our XML file
        setContentView(R.layout.whist_layout);

        // The listener returns the insets without consuming them, so child views still receive
        // them. Padding is applied again on every inset change, for example after rotation or when
        // the bars show or hide.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.whist), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            return windowInsets;
        });

        // Get handles to the WhistView from XML, and its WhistThread.
        mWhistView = (WhistView) findViewById(R.id.whist);

        // The thread belongs to the view and exists once the view is inflated, so this must follow
        // setContentView.
        mWhistThread = mWhistView.getThread();

        mWhistView.setPadding(0, windowtop, 0, windowbottom);

        mWhistThread.view = mWhistView;

        // Get the layout
        mWhistView.layout = (RelativeLayout) findViewById(R.id.relative);
        mWhistView.main_context = this;

        button = new Button[19];
        container = new LinearLayout[19];

        Display display = getWindowManager().getDefaultDisplay();

        // This fills windowtop and windowbottom, which are copied to the thread just below. The
        // copy must stay after this call.
        getScreenWidthHeight();

        mWhistThread.windowtop = windowtop;
        mWhistThread.windowbottom = windowbottom;


        // The sizes are normalised so that width is always the short side and height the long
        // side, whatever the current orientation. Every size below that is a fraction of width or
        // height depends on this, so the layout is the same in both orientations.
        width = display.getWidth();
        height = display.getHeight();
        if (width > height) {
            int wide = width;
            width = height;
            height = wide;
        }

        mWhistThread.TAG = this.getClass().getName();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A device counts as a large screen when its pixel area is at least 563200 and its density
        // is below 1.75. For example, 640 x 880 = 563200 qualifies at density 1.0, but a 1080 x
        // 1920 phone at density 3.0 does not. On a large screen the text size is 28 instead of 13,
        // and several views below get bigger heights and paddings.
        if ((width*height >= 563200) && (metrics.density<1.75)) {
            large_screen = true;
            button_text_size = 28;
        } else {
            large_screen = false;
            button_text_size = 13;
        }

        // The version code starts at 0 so that the thread has a defined value if the package
        // lookup below fails. The NameNotFoundException is only logged, and start-up goes on.
        mWhistThread.versionCode = 0;
        mWhistThread.MainHandler = UIHandler;

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            mWhistThread.versionCode = pInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // One listener serves all 19 generated buttons. It branches on mWhistView.mMode first and
        // on the view id second. Every generated button has id 200 + its index, so 217 and 218 are
        // buttons 17 and 18, and 211 through 216 are buttons 11 through 16.
        OnClickListener lis = new OnClickListener(){
            @Override
            public void onClick(View v){
                    int v_id = v.getId();

                // In mode 1 only the two wide buttons (indices 17 and 18) do anything. Each sets a
                // one-shot next or previous flag that the game thread consumes.
                if (mWhistView.mMode == 1)   {
                    if (v_id == 218) {
                        mWhistThread.button_next = true;
                    }
                    else if (v_id == 217) {
                        mWhistThread.button_prev = true;
                    }
                } else if (mWhistView.mMode != 3)    {
                    if (v_id == 219)    {
                        lobbychatdialog.show();
                        // The chat dialog has to be shown before the lookup, because its window
                        // content (the EditText with id 201) only exists once the dialog has been
                        // shown. The text is cleared so each message starts empty.
                        messview = (EditText) lobbychatdialog.getWindow().findViewById(201);
                        messview.setText("");
                        messview.requestFocus();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                    else if (v_id == 211) {
                        // Button 11 has a flag of its own and is not reported as a bid value.
                        mWhistThread.button_11_pressed = true;
                    }
                    else
                        mWhistThread.bid_button_pressed = v_id-200;
                } else {
                    // Main menu buttons
                    if (v_id == 212)  {
                        // Mode 3 is the main menu. Here the ids are checked with separate if
                        // statements, not else-if, but only one can match because a view has a
                        // single id.
                        NewGameDialog();
                    }
                    if (v_id == 213)  {
                        // Resume only starts a game when a saved game was recorded. Otherwise the
                        // press does nothing.
                        if (mWhistThread.resume_game_exists) {
                            mWhistThread.resume_game = true;
                            mWhistThread.start = true;
                        }
                    }
                    if (v_id == 214)    {
                        // Only the listed language codes have their own instructions. Any other
                        // code, including "en", falls through to the default instructions.
                        // Languages already remapped below (for example sv to da) show the mapped
                        // language's text.
                        if (myLanguage.equals("es"))
                            InstructionsES();
                        else if (myLanguage.equals("fr"))
                            InstructionsFR();
                        else if (myLanguage.equals("de"))
                            InstructionsDE();
                        else if (myLanguage.equals("ro"))
                            InstructionsRO();
                        else if (myLanguage.equals("it"))
                            InstructionsIT();
                        else if (myLanguage.equals("nl"))
                            InstructionsNL();
                        else if (myLanguage.equals("da"))
                            InstructionsDA();
                        else if (myLanguage.equals("ko"))
                            InstructionsKO();
                        else if (myLanguage.equals("ru"))
                            InstructionsRU();
                        else if (myLanguage.equals("pl"))
                            InstructionsPL();
                        else
                            Instructions();
                    }
                    if (v_id == 216)    {
                        // A player name equal to the default "Player" counts as never set.
                        // Multiplayer logon is postponed until the name has been edited, and
                        // multiplayer_wait_for_name tells the edit flow to go on to logon
                        // afterwards.
                        if (mWhistThread.playername.equals("Player"))   {
                            multiplayer_wait_for_name = true;
                            EditName();
                        }
                        else
                            MultiplayerLogon();
                    }
                    // High scores switch the view to mode 1 straight away. When the name is still
                    // the default, the thread is told to wait for the name edit, and
                    // multiplayer_wait_for_name is cleared so the edit does not go on to a
                    // multiplayer logon.
                    if (v_id == 215)    {
                        HighScores();
                        mWhistView.mMode = 1;
                        mWhistThread.start_highscores = true;
                        if (mWhistThread.playername.equals("Player")) {
                            mWhistThread.wait_for_name_edit = true;
                            multiplayer_wait_for_name = false;
                            EditName();
                        }
                    }
                }
            }
        };

        LayoutParams container_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Exactly 19 buttons are made, to match the arrays above. The listener's id arithmetic and
        // mWhistView rely on indices 0 to 18 with ids 200 to 218.
        for (int i = 0; i < 19; ++i) { // Create 19 buttons
            container[i] = new LinearLayout(this);

            container[i].setLayoutParams(container_params);
            // Containers use ids 100 + index. This is separate from the button ids 200 + index, so
            // the listener never sees a container id.
            container[i].setId(i+100);
            container[i].setVisibility(View.VISIBLE);

            button[i] = new Button(this);
            // A null transformation method turns off the default all-caps styling, so labels
            // appear exactly as set.
            button[i].setTransformationMethod(null);
            button[i].setVisibility(View.VISIBLE);

            button[i].setId(i+200);
            if ((i == 17) || (i == 18))   {
                // Buttons 17 and 18 (next and previous) are a third of the short screen side wide.
                // All the others are a seventh. For example, a 720 px width gives 240 px and 102
                // px. Width, minimum width and maximum width are all set so the button cannot
                // stretch or shrink.
                button[i].setWidth(width/3);
                button[i].setMinimumWidth(width/3);
                button[i].setMaxWidth(width/3);
            } else {
                button[i].setWidth(width/7);
                button[i].setMinimumWidth(width/7);
                button[i].setMaxWidth(width/7);
            }
            // Padding of 6000 by 8000 pushes each button far outside the visible area, so every
            // button starts parked off screen. A button is shown by changing its container
            // padding, not its visibility. The connection-failed handler parks containers again
            // the same way.
            container[i].setPadding(6000, 8000, 0, 0);
            button[i].setText("Bid");
            button[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, button_text_size);
            button[i].setVisibility(View.VISIBLE);
            button[i].setClickable(true);
            // On a large screen the button height is fixed at a twelfth of the long side, for
            // example 1280 / 12 = 106 px. Otherwise the button keeps its wrap-content height.
            if (large_screen)
                button[i].setHeight(height/12);
            button[i].setOnClickListener(lis);

            LinearLayout.LayoutParams box_params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            container[i].addView(button[i], box_params);

            mWhistView.layout.addView(container[i], new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        // The view gets the same arrays, not copies, so later padding or text changes made through
        // the view act on these buttons.
        mWhistView.button = button;
        mWhistView.container = container;

        // State 3 (the main menu) is only set on a fresh launch. On recreation the thread keeps
        // whatever state it has.
        if (savedsavedInstanceState == null) {
            // Just launched: set the initial state
            mWhistThread.setState(3);
        }

        mWhistThread.view = mWhistView;
        mWhistThread.window = getWindow();

        preferences = getPreferences(MODE_PRIVATE);

        mWhistView.preferences = preferences;
        mWhistThread.preferences = preferences;

        // Get phone's language setting
        myPhoneLocale = Locale.getDefault();
        // Only the language part of the locale is used. Languages without their own strings are
        // mapped to a related supported one: sv, no and is use the "da" texts, pt uses "es" and af
        // uses "nl". Every language test below relies on this mapping.
        myLanguage = myPhoneLocale.getLanguage();
        if (myLanguage.equals("sv")) //swedish
            myLanguage = "da";
        if (myLanguage.equals("no")) //norwegian
            myLanguage = "da";
        if (myLanguage.equals("is")) //icelandic
            myLanguage = "da";
        if (myLanguage.equals("pt")) //portuguese
            myLanguage = "es";
        if (myLanguage.equals("af")) //afrikaans
            myLanguage = "nl";
        mWhistView.myLanguage = myLanguage;

        flag_matrix = new Matrix();

        // Country code packed into two bytes
        String ll = myPhoneLocale.getCountry();
        // An empty or one-letter country code is replaced by "**", so that the two charAt calls
        // below cannot go out of range.
        if (ll.length() <= 1) {
            ll = "**";
        }
        // The two-letter country code is packed into one number: first char times 256 plus second
        // char. For example, "US" gives 0x55 * 256 + 0x53 = 0x5553 = 21843, and "**" gives 0x2A2A
        // = 10794.
        mWhistThread.myCountry = ll.charAt(0);
        mWhistThread.myCountry <<= 8;
        mWhistThread.myCountry += ll.charAt(1);

        // Every preference has a default, so a first run works with an empty preference file: a
        // 4-player game, game type 1, privacy 0, AI at start on, game over true and user id 0
        // marked not valid.
        mWhistThread.playername = preferences.getString("playername", "Player");
        mWhistThread.pref_num_players = preferences.getInt("numplayers", 4);
        mWhistThread.pref_game_type = preferences.getInt("gametype", 1);
        mWhistThread.pref_privacy = preferences.getInt("privacy", 0);
        mWhistThread.pref_password = preferences.getString("password", "passwd");
        mWhistView.pref_deck_type = preferences.getInt("decktype", 1);
        // A stored deck type of 2 is always read back as 1, so the view never starts with deck
        // type 2.
        if (mWhistView.pref_deck_type == 2)
            mWhistView.pref_deck_type = 1;
        mWhistThread.resume_game_exists = preferences.getBoolean("resumegame", false);
        mWhistThread.join_notification = preferences.getBoolean("joinnotify", false);
        mWhistThread.ai_at_start = preferences.getBoolean("startAI", true);
        mWhistView.game_over = preferences.getBoolean("gameover", true);
        mWhistThread.userID = preferences.getInt("userID", 0);
        mWhistThread.validID = preferences.getBoolean("validID", false);
        mWhistThread.background_type = preferences.getInt("background", 0);
        mWhistThread.best_scores_exists = preferences.getBoolean("bestscores", false);
        mWhistThread.name_changed = preferences.getBoolean("namechanged", false);
        mWhistView.hardai = preferences.getBoolean("hardai", false);
        mWhistView.savedhardai = mWhistView.hardai;
        mWhistView.english = preferences.getBoolean("english", false);
        // The "english" preference overrides the phone language. It has to run before any dialog
        // text is chosen below, because every text branch reads myLanguage.
        if (mWhistView.english) {
            myLanguage = "en";
            mWhistView.myLanguage = "en";
        }

        // Define dialogs //////////////////////////////////////////////////////////////////////////////////////////////////
        AlertDialog.Builder TitleBuilder = new AlertDialog.Builder(this);
        TextView title = new TextView(this);
        TextView title2 = new TextView(this);
        TextView title3 = new TextView(this);
        title.setTextColor(0xffeeeeee);
        title.setBackgroundColor(0xFF444444);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // Title of the logon-failed dialogs. Languages not listed, and "en", use the English text
        // in the last branch.
        if (myLanguage.equals("fr"))  {
            String fail_message = "La connexion a \u00c3\u00a9chou\u00c3\u00a9";
            title.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Inicio de sesi\u00c3\u00b3n fall\u00c3\u00b3";
            title.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Logon mislykkedes";
            title.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Anmeldung ist fehlgeschlagen";
            title.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "Accesso non riuscito";
            title.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Aanmelden is mislukt";
            title.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Logon e\u00c8\u2122uat";
            title.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "\u00eb\u00a1\u0153\u00ea\u00b7\u00b8\u00ec\u02dc\u00a8 \u00ec\u2039\u00a4\u00ed\u0152\u00a8";
            title.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "\u00d0\u00b2\u00d1\u2026\u00d0\u00be\u00d0\u00b4 \u00d0\u00b2 \u00d1\ufffd\u00d0\u00b8\u00d1\ufffd\u00d1\u201a\u00d0\u00b5\u00d0\u00bc\u00d1\u0192 \u00d0\u00bd\u00d0\u00b5";
            title.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Logowanie nie powiod\u00c5\u201ao si\u00c4\u2122";
            title.setText(fail_message);
        } else {
            String fail_message = "Logon Failed";
            title.setText(fail_message);
        }

        Resources r = getResources();
        // 8 dp becomes pixels through the display density. For example, at density 2.0 this gives
        // 16 px of top and left padding.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title.setPadding(px, px, 0, 0);

        TitleBuilder.setCustomTitle(title);

        TextView message = new TextView(this);
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message.setGravity(Gravity.CENTER);
        // login_failed1 tells the user to update the app. Its message is chosen by language like
        // the title above.
        if (myLanguage.equals("fr"))  {
            String fail_message = "Votre version soft est mis \u00c3\u00a0 jour. S'il vous pla\u00c3\u00aet mettre \u00c3\u00a0 jour en utilisant " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Su versi\u00c3\u00b3n de la aplicaci\u00c3\u00b3n no est\u00c3\u00a1 actualizado. Por favor, actualice mediante el reproductor de " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Din app version er for\u00c3\u00a6ldet. Opdater venligst ved hj\u00c3\u00a6lp af " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Ihre App-Version ist nicht mehr aktuell. Bitte aktualisieren Sie mithilfe von " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "La versione app non \u00c3\u00a8 aggiornato. Si prega di aggiornare utilizzando " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Uw app versie is verouderd. Werk met behulp van " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Versiunea dvs. app este vechi. V\u00c4\u0192 rug\u00c4\u0192m s\u00c4\u0192 actualiza\u00c8\u203ai utiliz\u00c3\u00a2nd " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "\u00ec\u2022\u00b1 \u00eb\u00b2\u201e\u00ec\u00a0\u201e\u00ec\ufffd\u20ac \u00ec\u00b5\u0153\u00ec\u2039\u00a0 \u00eb\u00b2\u201e\u00ec\u00a0\u201e\u00ec\u017e\u2026\u00eb\u2039\u02c6\u00eb\u2039\u00a4. \u00ea\u00b5\u00ac\u00ea\u00b8\u20ac \u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00eb\u00a5\u00bc \u00ec\u201a\u00ac\u00ec\u0161\u00a9\u00ed\u2022\u02dc\u00ec\u2014\u00ac \u00ec\u2014\u2026\u00eb\ufffd\u00b0\u00ec\ufffd\u00b4\u00ed\u0160\u00b8\u00ed\u2022\u02dc\u00ec\u2039\u00ad\u00ec\u2039\u0153\u00ec\u02dc\u00a4.\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "\u00d0\u2019\u00d0\u00b0\u00d1\u02c6\u00d0\u00b5 \u00d0\u00bf\u00d1\u20ac\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00d1\ufffd\u00d0\u00b8\u00d1\ufffd \u00d1\u0192\u00d1\ufffd\u00d1\u201a\u00d0\u00b0\u00d1\u20ac\u00d0\u00b5\u00d0\u00bb\u00d0\u00b0. \u00d0\u0178\u00d0\u00be\u00d0\u00b6\u00d0\u00b0\u00d0\u00bb\u00d1\u0192\u00d0\u00b9\u00d1\ufffd\u00d1\u201a\u00d0\u00b0, \u00d0\u00be\u00d0\u00b1\u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00bb\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d1\ufffd \u00d0\u00bf\u00d0\u00be\u00d0\u00bc\u00d0\u00be\u00d1\u2030\u00d1\u0152\u00d1\u017d " + "Google Play\n";
            message.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Twoja wersja aplikacji jest nieaktualna. Prosz\u00c4\u2122 zaktualizowa\u00c4\u2021 przy u\u00c5\u00bcyciu " + "Google Play\n";
            message.setText(fail_message);
        } else {
            String fail_message = "Your app version is out of date. Please update using " + "Google Play\n";
            message.setText(fail_message);
        }

        // Not cancelable, so the user must press OK. That keeps login_failed1_displayed and the
        // menu buttons consistent with the dialog's state.
        TitleBuilder.setView(message)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The flag is cleared together with the dismissal so the code that shows
                        // the dialog can show it again. The menu buttons are only restored when
                        // still in mode 3, the main menu.
                        login_failed1.cancel();
                        login_failed1_displayed = false;
                        if (mWhistView.mMode == 3)  {
                            MenuButtons();
                        }
                    }
                });

        login_failed1 = TitleBuilder.create();

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title.setPadding(px, px, 0, 0);

        TitleBuilder.setCustomTitle(title);

        TextView message2 = new TextView(this);
        message2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message2.setGravity(Gravity.CENTER);
        // login_failed2 says multiplayer access is not allowed. It reuses the same title view as
        // login_failed1.
        if (myLanguage.equals("fr"))  {
            String failed_message = "Vous n'avez pas la permission d'acc\u00c3\u00a9der au mode multijoueur. S'il vous pla\u00c3\u00aet se r\u00c3\u00a9f\u00c3\u00a9rer \u00c3\u00a0 la description de l'application sur Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("es"))  {
            String failed_message = "Usted no tiene permiso para acceder al modo multijugador. Consulte los detalles en la aplicaci\u00c3\u00b3n Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("da"))  {
            String failed_message = "Du har ikke tilladelse til at f\u00c3\u00a5 adgang til multiplayer mode. Der henvises til app beskrivelse p\u00c3\u00a5 Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("de"))  {
            String failed_message = "Sie haben keine Berechtigung, um Multiplayer-Modus zu gelangen. Bitte beachten Sie App Beschreibung auf Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("it"))  {
            String failed_message = "Non hai il permesso di accedere alla modalit\u00c3\u00a0 multiplayer. Fare riferimento al codice app su Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("nl"))  {
            String failed_message = "U heeft geen toestemming om multiplayer-modus te openen. Raadpleeg app beschrijving op Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("ro"))  {
            String failed_message = "Nu ave\u00c8\u203ai permisiunea de a accesa modul multiplayer. Va rugam sa va referiti la descrierea aplica\u00c8\u203aie de pe Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("ko"))  {
            String failed_message = "\u00eb\u2039\u00b9\u00ec\u2039\u00a0\u00ec\ufffd\u20ac \u00eb\u00a9\u20ac\u00ed\u2039\u00b0 \u00ed\u201d\u0152\u00eb\u00a0\u02c6\u00ec\ufffd\u00b4\u00ec\u2013\u00b4 \u00eb\u00aa\u00a8\u00eb\u201c\u0153\u00eb\u00a5\u00bc \u00ec\u2022\u00a1\u00ec\u201e\u00b8\u00ec\u0160\u00a4 \u00ed\u2022\u00a0 \u00ec\u02c6\u02dc\u00ec\u017e\u02c6\u00eb\u0160\u201d \u00ea\u00b6\u0152\u00ed\u2022\u0153\u00ec\ufffd\u00b4 \u00ec\u2014\u2020\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4. Google Play\u00ec\ufffd\u02dc \u00ec\u2022\u00b1 \u00ec\u201e\u00a4\u00eb\u00aa\u2026\u00ec\ufffd\u201e \u00ec\u00b0\u00b8\u00ec\u00a1\u00b0\u00ed\u2022\u02dc\u00ec\u2039\u00ad\u00ec\u2039\u0153\u00ec\u02dc\u00a4.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("ru"))  {
            String failed_message = "\u00d0\u00a3 \u00d0\u00b2\u00d0\u00b0\u00d1\ufffd \u00d0\u00bd\u00d0\u00b5\u00d1\u201a \u00d1\u20ac\u00d0\u00b0\u00d0\u00b7\u00d1\u20ac\u00d0\u00b5\u00d1\u02c6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd \u00d0\u00bd\u00d0\u00b0 \u00d0\u00b4\u00d0\u00be\u00d1\ufffd\u00d1\u201a\u00d1\u0192\u00d0\u00bf \u00d0\u00ba \u00d0\u00bc\u00d0\u00bd\u00d0\u00be\u00d0\u00b3\u00d0\u00be\u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d0\u00b7\u00d0\u00be\u00d0\u00b2\u00d0\u00b0\u00d1\u201a\u00d0\u00b5\u00d0\u00bb\u00d1\u0152\u00d1\ufffd\u00d0\u00ba\u00d0\u00be\u00d0\u00bc \u00d1\u20ac\u00d0\u00b5\u00d0\u00b6\u00d0\u00b8\u00d0\u00bc\u00d0\u00b5. \u00d0\u0178\u00d0\u00be\u00d0\u00b6\u00d0\u00b0\u00d0\u00bb\u00d1\u0192\u00d0\u00b9\u00d1\ufffd\u00d1\u201a\u00d0\u00b0, \u00d0\u00be\u00d0\u00b7\u00d0\u00bd\u00d0\u00b0\u00d0\u00ba\u00d0\u00be\u00d0\u00bc\u00d1\u0152\u00d1\u201a\u00d0\u00b5\u00d1\ufffd\u00d1\u0152 \u00d1\ufffd \u00d0\u00bf\u00d1\u20ac\u00d0\u00b8\u00d0\u00bb\u00d0\u00be\u00d0\u00b6\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5\u00d0\u00bc \u00d0\u00be\u00d0\u00bf\u00d0\u00b8\u00d1\ufffd\u00d0\u00b0\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd \u00d0\u00bd\u00d0\u00b0 Google Play.\n";
            message2.setText(failed_message);
        } else if (myLanguage.equals("pl"))  {
            String failed_message = "Nie masz uprawnie\u00c5\u201e do dost\u00c4\u2122pu do trybu multiplayer. Sprawd\u00c5\u00ba opis aplikacji w Google Play.\n";
            message2.setText(failed_message);
        } else {
            String failed_message = "You do not have permission to access multiplayer mode. Please refer to app description on Google Play.\n";
            message2.setText(failed_message);
        }

        TitleBuilder.setView(message2)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Unlike login_failed1, this dialog has no displayed flag to clear.
                        login_failed2.cancel();
                        if (mWhistView.mMode == 3)  {
                            MenuButtons();
                        }
                    }
                });

        login_failed2 = TitleBuilder.create();

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        // login_failed0 (no connection to the server) gets a centred white title. These changes
        // are made on the shared title view.
        title.setPadding(px, px, 0, 0);
        title.setBackgroundColor(0xFF444444);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFFFFFFFF);

        TitleBuilder.setCustomTitle(title);

        TextView message3 = new TextView(this);
        message3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message3.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String failed4_message = "Impossible d'\u00c3\u00a9tablir la connexion au serveur.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("es"))  {
            String failed4_message = "No se puede establecer conexi\u00c3\u00b3n con el servidor.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("da"))  {
            String failed4_message = "Der kan ikke oprettes forbindelse til serveren.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("de"))  {
            String failed4_message = "Es konnte keine Verbindung zum Server herzustellen.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("it"))  {
            String failed4_message = "Impossibile stabilire una connessione al server.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("nl"))  {
            String failed4_message = "Kan geen verbinding maken met de server.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("ro"))  {
            String failed4_message = "Imposibil pentru a stabili conexiunea la server.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("ko"))  {
            String failed4_message = "\u00ec\u201e\u0153\u00eb\u00b2\u201e\u00ec\u2014\ufffd \u00ec\u2014\u00b0\u00ea\u00b2\u00b0\u00ec\ufffd\u201e \u00ec\u201e\u00a4\u00ec\u00a0\u2022\u00ed\u2022\u00a0 \u00ec\u02c6\u02dc \u00ec\u2014\u2020\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("ru"))  {
            String failed4_message = "\u00d0\ufffd\u00d0\u00b5 \u00d1\u0192\u00d0\u00b4\u00d0\u00b0\u00d0\u00bb\u00d0\u00be\u00d1\ufffd\u00d1\u0152 \u00d1\u0192\u00d1\ufffd\u00d1\u201a\u00d0\u00b0\u00d0\u00bd\u00d0\u00be\u00d0\u00b2\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u00bf\u00d0\u00be\u00d0\u00b4\u00d0\u00ba\u00d0\u00bb\u00d1\u017d\u00d1\u2021\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d0\u00ba \u00d1\ufffd\u00d0\u00b5\u00d1\u20ac\u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00d1\u0192.\n";
            message3.setText(failed4_message);
        } else if (myLanguage.equals("pl"))  {
            String failed4_message = "Nie mo\u00c5\u00bcna ustanowi\u00c4\u2021 po\u00c5\u201a\u00c4\u2026czenia z serwerem.\n";
            message3.setText(failed4_message);
        } else {
            String failed4_message = "Unable to establish connection to server.\n";
            message3.setText(failed4_message);
        }

        TitleBuilder.setView(message3)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismissal only goes back to the menu buttons when still in mode 3.
                        login_failed0.cancel();
                        if (mWhistView.mMode == 3)  {
                            MenuButtons();
                        }
                    }
                });

        login_failed0 = TitleBuilder.create();

        // CONNECTION FAILED DIALOG
        title3.setTextColor(0xFFFFFFFF);
        title3.setBackgroundColor(0xFF444444);
        title3.setGravity(Gravity.CENTER);
        title3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (myLanguage.equals("fr"))  {
            String fail_message = "\u00c3\u2030chec de la connexion";
            title3.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Error de conexi\u00c3\u00b3n";
            title3.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Forbindelse mislykkedes";
            title3.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Verbindung fehlgeschlagen";
            title3.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "Connessione non riuscita";
            title3.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Verbinding mislukt";
            title3.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Conexiune e\u00c8\u2122uat\u00c4\u0192";
            title3.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "\u00ec\u2014\u00b0\u00ea\u00b2\u00b0 \u00ec\u2039\u00a4\u00ed\u0152\u00a8";
            title3.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "\u00d0\u00a1\u00d0\u00b1\u00d0\u00be\u00d0\u00b9 \u00d0\u00bf\u00d0\u00be\u00d0\u00b4\u00d0\u00ba\u00d0\u00bb\u00d1\u017d\u00d1\u2021\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\ufffd";
            title3.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Po\u00c5\u201a\u00c4\u2026czenie nie powiod\u00c5\u201ao si\u00c4\u2122";
            title3.setText(fail_message);
        } else {
            String fail_message = "Connection Failed";
            title3.setText(fail_message);
        }

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title.setPadding(px, px, 0, 0);

        TitleBuilder.setCustomTitle(title3);

        TextView message4 = new TextView(this);
        message4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message4.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String fail_message = "La connexion au serveur a \u00c3\u00a9t\u00c3\u00a9 perdue.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "La conexi\u00c3\u00b3n con el servidor se ha perdido.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Forbindelsen til serveren er afbrudt.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Die Verbindung zum Server wurde unterbrochen.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "La connessione al server \u00c3\u00a8 caduta.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "De verbinding met de server is verbroken.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Conexiunea la server a fost pierdut.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "\u00ec\u201e\u0153\u00eb\u00b2\u201e\u00ec\u2014\ufffd \u00ec\u2014\u00b0\u00ea\u00b2\u00b0\u00ec\ufffd\u00b4 \u00eb\ufffd\u0160\u00ec\u2013\u00b4\u00ec\u00a1\u0152\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "\u00d0\u00a1\u00d0\u00be\u00d0\u00b5\u00d0\u00b4\u00d0\u00b8\u00d0\u00bd\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5 \u00d1\ufffd \u00d1\ufffd\u00d0\u00b5\u00d1\u20ac\u00d0\u00b2\u00d0\u00b5\u00d1\u20ac\u00d0\u00be\u00d0\u00bc \u00d0\u00b1\u00d1\u2039\u00d0\u00bb\u00d0\u00be \u00d0\u00bf\u00d0\u00be\u00d1\u201a\u00d0\u00b5\u00d1\u20ac\u00d1\ufffd\u00d0\u00bd\u00d0\u00be.\n";
            message4.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Po\u00c5\u201a\u00c4\u2026czenie z serwerem zosta\u00c5\u201ao przerwane.\n";
            message4.setText(fail_message);
        } else {
            String fail_message = "The connection to the server has been lost.\n";
            message4.setText(fail_message);
        }

        TitleBuilder.setView(message4)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        connection_failed.cancel();

                        // Losing the connection resets all three multiplayer states, so the next
                        // logon starts from scratch.
                        mWhistThread.mMultiplayer.logged_on = false;
                        mWhistThread.mMultiplayer.in_game = false;
                        mWhistThread.mMultiplayer.logging_on = false;

                        // The lobby layout is removed only if it is showing, and the flag is
                        // cleared so the lobby can be added again later.
                        if (lobby_displayed)    {
                            mWhistView.layout.removeView(lobby_layout);
                            lobby_displayed = false;
                        }

                        // Modes 6 and 7 go back to the main menu (mode 3). The game counts are
                        // reset. num_games is only reset when a multiplayer object exists.
                        if ((mWhistView.mMode == 6) || (mWhistView.mMode == 7))   {
                            mWhistView.mMode = 3;
                            num_full = num_waiting = num_joinable = 0;
                            if (mWhistThread.mMultiplayer != null)
                                mWhistThread.mMultiplayer.num_games = 0;
                            // Only the first 12 containers are parked off screen again, using the
                            // same 6000 by 8000 padding as at creation. Containers 12 to 18 are
                            // left as they are.
                            for (int c=0; c < 12; ++c)
                                container[c].setPadding(6000, 8000, 0, 0);
                        }
                        // This check runs after the possible change to mode 3 above, so a
                        // connection lost in mode 6 or 7 also restores the menu buttons.
                        if (mWhistView.mMode == 3)  {
                            MenuButtons();
                        }
                    }
                });

        connection_failed = TitleBuilder.create();

        // SERVER FULL DIALOG
        TextView title4 = new TextView(this);
        title4.setTextColor(0xFFFFFFFF);
        title4.setBackgroundColor(0xFF444444);
        title4.setGravity(Gravity.CENTER);
        title4.setTextColor(0xFFEEEEEE);
        title4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (myLanguage.equals("fr"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        } else {
            String fail_message = "Server Full";
            title4.setText(fail_message);
        }

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title.setPadding(px, px, 0, 0);

        TitleBuilder.setCustomTitle(title4);

        TextView message5 = new TextView(this);
        message5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        message5.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("es"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("it"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("nl"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("ro"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("ko"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("ru"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else if (myLanguage.equals("pl"))  {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        } else {
            String fail_message = "Cannot create game. Server full.\n";
            message5.setText(fail_message);
        }

        TitleBuilder.setView(message5)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Dismissal only closes the dialog. No state flag is kept for it.
                        server_full.cancel();
                    }
                });

        server_full = TitleBuilder.create();

        // Join failed dialog
        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title2.setPadding(px, px, 0, 0);
        title2.setTextColor(0xFFFFFFFF);
        title2.setBackgroundColor(0xFF444444);
        title2.setGravity(Gravity.CENTER);
        title2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (myLanguage.equals("fr"))  {
            String title2_message = "Inscription a \u00c3\u00a9chou\u00c3\u00a9";
            title2.setText(title2_message);
        } else if (myLanguage.equals("es"))  {
            String title2_message = "\u00c3\u0161nete fallado";
            title2.setText(title2_message);
        } else if (myLanguage.equals("da"))  {
            String fail_message = "Slutte mislykkedes";
            title2.setText(fail_message);
        } else if (myLanguage.equals("de"))  {
            String title2_message = "Registriert fehlgeschlagen";
            title2.setText(title2_message);
        } else if (myLanguage.equals("it"))  {
            String title2_message = "Iscriviti fallito";
            title2.setText(title2_message);
        } else if (myLanguage.equals("nl"))  {
            String title2_message = "Join mislukt";
            title2.setText(title2_message);
        } else if (myLanguage.equals("ro"))  {
            String title2_message = "\u00c3\u017dnscrie\u00c8\u203ai-a e\u00c8\u2122uat";
            title2.setText(title2_message);
        } else if (myLanguage.equals("ko"))  {
            String title2_message = "\u00ea\u00b0\u20ac\u00ec\u017e\u2026 \u00ec\u2039\u00a4\u00ed\u0152\u00a8";
            title2.setText(title2_message);
        } else if (myLanguage.equals("ru"))  {
            String title2_message = "\u00d0\u00a0\u00d0\u00b5\u00d0\u00b3\u00d0\u00b8\u00d1\ufffd\u00d1\u201a\u00d1\u20ac\u00d0\u00b0\u00d1\u2020\u00d0\u00b8\u00d1\ufffd \u00d0\u00bd\u00d0\u00b5 \u00d1\u0192\u00d0\u00b4\u00d0\u00b0\u00d0\u00bb\u00d0\u00be\u00d1\ufffd\u00d1\u0152";
            title2.setText(title2_message);
        } else if (myLanguage.equals("pl"))  {
            String title2_message = "Do\u00c5\u201a\u00c4\u2026cz powiod\u00c5\u201ao";
            title2.setText(title2_message);
        } else {
            String title2_message = "Join Failed";
            title2.setText(title2_message);
        }

        title2.setBackgroundColor(0xFF444444);
        title2.setTextColor(0xFFFFFFFF);

        TitleBuilder.setCustomTitle(title2);

        TextView join_message2 = new TextView(this);
        join_message2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        join_message2.setGravity(Gravity.CENTER);
        // join_failed2 says the game is full. OK only clears its displayed flag.
        if (myLanguage.equals("fr"))  {
            String join_failed2_message = "Ce jeu est maintenant compl\u00c3\u00a8te.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("es"))  {
            String join_failed2_message = "Este juego est\u00c3\u00a1 lleno.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("da"))  {
            String join_failed2_message = "Dette spil er nu fuld.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("de"))  {
            String join_failed2_message = "Dieses Spiel ist jetzt voll.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("it"))  {
            String join_failed2_message = "Questo gioco \u00c3\u00a8 ormai pieno.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("nl"))  {
            String join_failed2_message = "Dit spel is nu vol.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("ro"))  {
            String join_failed2_message = "Acest joc este acum plin.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("ko"))  {
            String join_failed2_message = "\u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u00b4 \u00ea\u00b0\u20ac\u00eb\u201c\ufffd \u00ec\u00b0\u00a8 \u00ec\u017e\u02c6\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("ru"))  {
            String join_failed2_message = "\u00d0\u00ad\u00d1\u201a\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b0 \u00d1\ufffd\u00d0\u00b5\u00d0\u00b9\u00d1\u2021\u00d0\u00b0\u00d1\ufffd \u00d0\u00bf\u00d0\u00be\u00d0\u00bb\u00d0\u00bd\u00d0\u00be.\n";
            join_message2.setText(join_failed2_message);
        } else if (myLanguage.equals("pl"))  {
            String join_failed2_message = "Ta gra jest ju\u00c5\u00bc pe\u00c5\u201ana.\n";
            join_message2.setText(join_failed2_message);
        } else {
            String join_failed2_message = "This game is now full.\n";
            join_message2.setText(join_failed2_message);
        }

        TitleBuilder.setView(join_message2)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        join_failed2.cancel();
                        join_failed2_displayed = false;
                    }
                });

        join_failed2 = TitleBuilder.create();

        // join_failed1 says the game has already started.
        TextView join_message = new TextView(this);   // The game has now started

        join_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        join_message.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String join_failed_message = "Ce jeu a maintenant commenc\u00c3\u00a9.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("es"))  {
            String join_failed_message = "Este juego ha comenzado.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("da"))  {
            String join_failed_message = "Dette spil er nu startet.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("de"))  {
            String join_failed_message = "Dieses Spiel hat jetzt begonnen.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("it"))  {
            String join_failed_message = "Questo gioco \u00c3\u00a8 iniziato.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("nl"))  {
            String join_failed_message = "Dit spel is nu begonnen.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("ro"))  {
            String join_failed_message = "Acest joc a \u00c3\u00aenceput acum.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("ko"))  {
            String join_failed_message = "\u00ec\ufffd\u00b4 \u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u20ac \u00ec\ufffd\u00b4\u00ec\u00a0\u0153 \u00ec\u2039\u0153\u00ec\u017e\u2018\u00ed\u2013\u02c6\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("ru"))  {
            String join_failed_message = "\u00d0\u00ad\u00d1\u201a\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b0 \u00d0\u00b2 \u00d0\u00bd\u00d0\u00b0\u00d1\ufffd\u00d1\u201a\u00d0\u00be\u00d1\ufffd\u00d1\u2030\u00d0\u00b5\u00d0\u00b5 \u00d0\u00b2\u00d1\u20ac\u00d0\u00b5\u00d0\u00bc\u00d1\ufffd \u00d0\u00bd\u00d0\u00b0\u00d1\u2021\u00d0\u00b0\u00d0\u00bb\u00d0\u00be\u00d1\ufffd\u00d1\u0152.\n";
            join_message.setText(join_failed_message);
        } else if (myLanguage.equals("pl"))  {
            String join_failed_message = "Ta gra jest obecnie uruchomiony.\n";
            join_message.setText(join_failed_message);
        } else {
            String join_failed_message = "This game has now started.\n";
            join_message.setText(join_failed_message);
        }

        TitleBuilder.setView(join_message)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // After this dialog the client logs on again with the loading dialog
                        // showing. Logon is skipped when there is no multiplayer object, but the
                        // loading dialog is still shown.
                        join_failed1.cancel();
                        join_failed1_displayed = false;
                        loading_dialog.show();
                        loading_displayed = true;
                        if (mWhistThread.mMultiplayer != null)
                            mWhistThread.mMultiplayer.Logon();
                    }
                });

        join_failed1 = TitleBuilder.create();

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title2.setPadding(px, px, 0, 0);
        title2.setTextColor(0xFFFFFFFF);
        title2.setBackgroundColor(0xFF444444);
        title2.setGravity(Gravity.CENTER);

        TitleBuilder.setCustomTitle(title2);

        // join_failed3 says the game is no longer active.
        TextView join_message3 = new TextView(this);   // This game is no longer active

        join_message3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        join_message3.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String join_failed_message = "Ce jeu n'est plus disponible.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("es"))  {
            String join_failed_message = "Este juego ya no est\u00c3\u00a1 disponible.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("da"))  {
            String join_failed_message = "Dette spil er ikke l\u00c3\u00a6ngere tilg\u00c3\u00a6ngelig.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("de"))  {
            String join_failed_message = "Dieses Spiel ist nicht mehr verf\u00c3\u00bcgbar.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("it"))  {
            String join_failed_message = "Questo gioco non \u00c3\u00a8 pi\u00c3\u00b9 disponibile.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("nl"))  {
            String join_failed_message = "Dit spel is niet meer beschikbaar.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("ro"))  {
            String join_failed_message = "Acest joc nu mai este disponibil.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("ko"))  {
            String join_failed_message = "\u00ec\ufffd\u00b4 \u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u00b4 \u00ed\u2122\u0153\u00ec\u201e\u00b1\u00ed\u2122\u201d\u00eb\ufffd\u02dc\u00ec\u2013\u00b4 \u00eb\ufffd\u201d \u00ec\ufffd\u00b4\u00ec\u0192\ufffd \u00ec\u201a\u00ac\u00ec\u0161\u00a9\u00ed\u2022\u00a0 \u00ec\u02c6\u02dc \u00ec\u2014\u2020\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("ru"))  {
            String join_failed_message = "\u00d0\u00ad\u00d1\u201a\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b0 \u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00b5 \u00d0\u00bd\u00d0\u00b5 \u00d1\ufffd\u00d0\u00b2\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a\u00d1\ufffd\u00d1\ufffd \u00d0\u00b0\u00d0\u00ba\u00d1\u201a\u00d0\u00b8\u00d0\u00b2\u00d0\u00bd\u00d1\u2039\u00d0\u00bc.\n";
            join_message3.setText(join_failed_message);
        } else if (myLanguage.equals("pl"))  {
            String join_failed_message = "Ta gra nie jest ju\u00c5\u00bc aktywna.\n";
            join_message3.setText(join_failed_message);
        } else {
            String join_failed_message = "This game is no longer active.\n";
            join_message3.setText(join_failed_message);
        }

        TitleBuilder.setView(join_message3)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        join_failed3.cancel();
                        join_failed3_displayed = false;
                    }
                });

        join_failed3 = TitleBuilder.create();

        px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        title2.setPadding(px, px, 0, 0);
        title2.setTextColor(0xFFFFFFFF);
        title2.setBackgroundColor(0xFF444444);
        title2.setGravity(Gravity.CENTER);

        TitleBuilder.setCustomTitle(title2);

        // join_failed4 is the wrong-password dialog.
        TextView join_message4 = new TextView(this);   // Wrong password

        join_message4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        join_message4.setGravity(Gravity.CENTER);
        if (myLanguage.equals("fr"))  {
            String join_failed4_message = "Ce jeu n'est plus disponible.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("es"))  {
            String join_failed4_message = "Este juego ya no est\u00c3\u00a1 disponible.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("da"))  {
            String join_failed4_message = "Dette spil er ikke l\u00c3\u00a6ngere tilg\u00c3\u00a6ngelig.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("de"))  {
            String join_failed4_message = "Dieses Spiel ist nicht mehr verf\u00c3\u00bcgbar.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("it"))  {
            String join_failed4_message = "Questo gioco non \u00c3\u00a8 pi\u00c3\u00b9 disponibile.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("nl"))  {
            String join_failed4_message = "Dit spel is niet meer beschikbaar.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("ro"))  {
            String join_failed4_message = "Acest joc nu mai este disponibil.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("ko"))  {
            String join_failed4_message = "\u00ec\ufffd\u00b4 \u00ea\u00b2\u0152\u00ec\u017e\u201e\u00ec\ufffd\u00b4 \u00ed\u2122\u0153\u00ec\u201e\u00b1\u00ed\u2122\u201d\u00eb\ufffd\u02dc\u00ec\u2013\u00b4 \u00eb\ufffd\u201d \u00ec\ufffd\u00b4\u00ec\u0192\ufffd \u00ec\u201a\u00ac\u00ec\u0161\u00a9\u00ed\u2022\u00a0 \u00ec\u02c6\u02dc \u00ec\u2014\u2020\u00ec\u0160\u00b5\u00eb\u2039\u02c6\u00eb\u2039\u00a4.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("ru"))  {
            String join_failed4_message = "\u00d0\u00ad\u00d1\u201a\u00d0\u00b0 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00b0 \u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00b5 \u00d0\u00bd\u00d0\u00b5 \u00d1\ufffd\u00d0\u00b2\u00d0\u00bb\u00d1\ufffd\u00d0\u00b5\u00d1\u201a\u00d1\ufffd\u00d1\ufffd \u00d0\u00b0\u00d0\u00ba\u00d1\u201a\u00d0\u00b8\u00d0\u00b2\u00d0\u00bd\u00d1\u2039\u00d0\u00bc.\n";
            join_message4.setText(join_failed4_message);
        } else if (myLanguage.equals("pl"))  {
            String join_failed4_message = "Ta gra nie jest ju\u00c5\u00bc aktywna.\n";
            join_message4.setText(join_failed4_message);
        }
        // This runs after the language branches, so the message is always the English "Wrong
        // Password." in every language.
        join_message4.setText("Wrong Password.\n");

        TitleBuilder.setView(join_message4)
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        join_failed4.cancel();
                        join_failed4_displayed = false;
                        // The join button is enabled again so the user can retry with another
                        // password. join_button must be assigned before this dialog can be
                        // dismissed.
                        join_button.setEnabled(true);
                    }
                });

        join_failed4 = TitleBuilder.create();

        OnClickListener start_lis = new OnClickListener(){
            @Override
            public void onClick(View v){
                int v_id = v.getId();

                Button button_pressed = (Button) v;
                // The Start button disables itself so repeated taps cannot queue more than one
                // start. The multiplayer object then sends the start because send_start is set.
                button_pressed.setEnabled(false);
                mWhistThread.mMultiplayer.send_start = true;
            }
        };

        in_game_view = new LinearLayout(this);
        in_game_view.setOrientation(LinearLayout.VERTICAL);
        LayoutParams play_game_view_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int border = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
        play_game_view_params.setMargins(border, border, border, border);
        in_game_view.setLayoutParams(play_game_view_params);
        // 12 dp spacer rows, or 24 dp on a large screen, separate the title lines from the player
        // rows.
        float edge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, r.getDisplayMetrics());
        if (large_screen)
            edge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, r.getDisplayMetrics());
        TextView tableft = new TextView(this);
        tableft.setHeight((int) edge);
        tableft.setText(" ");
        TextView tabright = new TextView(this);
        tabright.setHeight((int) edge);
        tabright.setText(" ");
        TextView message7 = new TextView(this);
        message7.setHeight((int) edge);
        message7.setText(" ");
        TextView gamename_title = new TextView(this);
        // Fixed ids (1000, 1100, 1300 to 1500, and 2000 + 100 * index for the players) let later
        // code find these views inside in_game_view. Changing them means changing those lookups
        // too.
        gamename_title.setId(1000);
        gamename_title.setText("Game");
        gamename_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        if (large_screen)
            gamename_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        gamename_title.setGravity(Gravity.CENTER);
        TextView gametypename_title = new TextView(this);
        gametypename_title.setId(1100);
        // This text is only a placeholder until the real game type is filled in.
        gametypename_title.setText("Reverse Oh Hell, 5 Plyrs");
        gametypename_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        if (large_screen)
            gametypename_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        gametypename_title.setGravity(Gravity.CENTER);
        float inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, r.getDisplayMetrics());
        if (large_screen)
            inset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, r.getDisplayMetrics());
        // Six player slots, each 41% of the short side wide with one line of text. Two slots per
        // row side by side use 82% of the width. For example, 720 px gives 295 px per slot.
        final TextView[] pl = new TextView[6];
        for (int o = 0; o < 6; o++) {
            pl[o] = new TextView(this);
            pl[o].setId(2000 + 100*o);
            pl[o].setText(" ");
            pl[o].setPadding((int) inset, 0, 0, 0);
            pl[o].setGravity(Gravity.LEFT);
            pl[o].setWidth((int) (width * 0.41F));
            pl[o].setLines(1);
            pl[o].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            if (large_screen)
                pl[o].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        }
        // Rows pair the slots as 0 and 3, 1 and 4, 2 and 5, so slots 0 to 2 form the left column
        // and 3 to 5 the right column.
        LinearLayout xx = new LinearLayout(this);
        xx.setWeightSum(2);
        xx.setId(1300);
        xx.addView(pl[0]);
        xx.addView(pl[3]);
        LinearLayout yy = new LinearLayout(this);
        yy.setWeightSum(2);
        yy.setId(1400);
        yy.addView(pl[1]);
        yy.addView(pl[4]);
        LinearLayout zz = new LinearLayout(this);
        zz.setWeightSum(2);
        zz.setId(1500);
        zz.addView(pl[2]);
        zz.addView(pl[5]);
        LinearLayout in_game_bfct = new LinearLayout(this);
        startAIbutton = new Button(this);
        startAIbutton.setTransformationMethod(null);
        String start = "Start";
        // Only listed languages get a translated Start label. "en" and any other code keep
        // "Start".
        if (myLanguage.equals("it"))
            start = "Inizio";
        else if (myLanguage.equals("ro"))
            start = "Incepe";
        else if (myLanguage.equals("de"))
            start = "Starten";
        else if (myLanguage.equals("fr"))
            start = "Commencer";
        else if (myLanguage.equals("es"))
            start = "Comenzar";
        else if (myLanguage.equals("nl"))
            start = "Beginnen";
        else if (myLanguage.equals("da"))
            start = "Start";
        else if (myLanguage.equals("ru"))
            start = "\u00d0\u00bd\u00d0\u00b0\u00d1\u2021\u00d0\u00b0\u00d0\u00bb\u00d0\u00be";
        else if (myLanguage.equals("pl"))
            start = "rozpocz\u00c4\u2026\u00c4\u2021";
        else if (myLanguage.equals("ko"))
            start = "\u00ec\u00b6\u0153\u00eb\u00b0\u0153";
        startAIbutton.setText(start);
        startAIbutton.setGravity(Gravity.CENTER);
        startAIbutton.setOnClickListener(start_lis);
        // The minimum width is a quarter of the short side. On a large screen the minimum height
        // is a fifteenth of the long side, for example 1280 / 15 = 85 px.
        startAIbutton.setMinWidth(width/4);
        startAIbutton.setTextSize(button_text_size);
        if (large_screen)
            startAIbutton.setMinHeight(height/15);
        in_game_bfct.setGravity(Gravity.CENTER);
        in_game_bfct.addView(startAIbutton);
        // Children are added top to bottom in this order: spacer, game name, game type, spacer,
        // three player rows, spacer, start button.
        in_game_view.setBackgroundColor(0xFF000044);
        in_game_view.addView(tableft);
        in_game_view.addView(gamename_title);
        in_game_view.addView(gametypename_title);
        in_game_view.addView(tabright);
        in_game_view.addView(xx);
        in_game_view.addView(yy);
        in_game_view.addView(zz);
        in_game_view.addView(message7);
        in_game_view.addView(in_game_bfct);

        mWhistThread.playername.equals("Player");
        // Labels for the settings menu. The default branch labels option 2 "Change Background",
        // while translated branches use the word for "Options". Both open OptionsDialog.
        String menu_option5;
        String menu_option3;
        String menu_option2;
        if (myLanguage.equals("es")) {
            menu_option5 = "Editar su nombre";
            menu_option3 = "Califica este juego";
            menu_option2 = "Opciones";
        }
        else if (myLanguage.equals("fr")) {
            menu_option5 = "Modifier le nom";
            menu_option3 = "Noter ce jeu";
            menu_option2 = "Options";
        }
        else if (myLanguage.equals("de")) {
            menu_option5 = "Name Bearbeiten";
            menu_option3 = "Bewerte dieses Spiel";
            menu_option2 = "Optionen";
        }
        else if (myLanguage.equals("ro")) {
            menu_option5 = "Editati numele";
            menu_option3 = "Rata de acest joc";
            menu_option2 = "Op\u00c8\u203aiuni";
        }
        else if (myLanguage.equals("it")) {
            menu_option5 = "Modifica nome";
            menu_option3 = "Vota questo gioco";
            menu_option2 = "Opzioni";
        }
        else if (myLanguage.equals("nl")) {
            menu_option5 = "Naam bewerken";
            menu_option3 = "Beoordeel dit spel";
            menu_option2 = "Opties";
        }
        else if (myLanguage.equals("da")) {
            menu_option5 = "Rediger navn";
            menu_option3 = "Bed\u00c3\u00b8m dette spil";
            menu_option2 = "Optioner";
        }
        else if (myLanguage.equals("ko")) {
            menu_option5 = "\u00ec\ufffd\u00b4\u00eb\u00a6\u201e \u00ec\u02c6\u02dc\u00ec\u00a0\u2022";
            menu_option3 = "\u00ed\ufffd\u2030\u00ea\u00b0\u20ac \u00ea\u00b2\u0152\u00ec\u017e\u201e";
            menu_option2 = "\u00ec\u02dc\u00b5\u00ec\u2026\u02dc";
        }
        else if (myLanguage.equals("ru")) {
            menu_option5 = "\u00d0\u02dc\u00d0\u00b7\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u00b8\u00d0\u00bc\u00d1\ufffd";
            menu_option3 = "\u00d0\u017e\u00d1\u2020\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d1\ufffd\u00d1\u201a\u00d1\u0192 \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d1\u0192";
            menu_option2 = "\u00d0\u00be\u00d0\u00bf\u00d1\u2020\u00d0\u00b8\u00d0\u00b8";
        }
        else if (myLanguage.equals("pl")) {
            menu_option5 = "Edytuj nazw\u00c4\u2122";
            menu_option3 = "Oce\u00c5\u201e t\u00c4\u2122 gr\u00c4\u2122";
            menu_option2 = "Opcje";
        }
        else {
            menu_option5 = "Edit Name";
            menu_option3 = "Rate This Game";
            menu_option2 = "Change Background";
        }

        // The menu is 98.5% of the short side, and each entry is 80% of that. For example, 720 px
        // gives 709 px and then 567 px.
        final int menu_width = (int)(0.985F*width);

        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        TextView title_message = new TextView(this);
        title_message.setTextColor(0xFFeeeeee);
        title_message.setBackgroundColor(0xFF444444);
        title_message.setId(205);
        title_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        int MenuTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        if (large_screen) {
            MenuTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            title_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
        }
        title_message.setMinimumHeight(MenuTitleHeight);
        title_message.setGravity(Gravity.CENTER);
        int MenuPad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        if (large_screen)
            MenuPad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // This bottom padding is replaced by the 10 px padding two lines below, so the title ends
        // with 10 px on every side.
        title_message.setPadding(0, 0, 0, MenuPad);
        title_message.setBackgroundColor(0xff444444);
        title_message.setPadding(10, 10, 10, 10);         // Set some padding
        title_message.setGravity(Gravity.CENTER);         // Centering the Text
        title_message.setTextColor(Color.WHITE);          // Set Text Color white
        title_message.setTextSize(20F);                   // Set TextSize of the title
        title_message.setText("Settings");                // SET the title name

        TextView join_view = new TextView(this);
        join_view.setText(menu_option5);
        join_view.setGravity(Gravity.LEFT);
        join_view.setTextColor(0xffeeeeee);
        join_view.setBackgroundColor(0xFF004400);
        // All three menu entries share id 100, which is also the id of container 0. They are told
        // apart by their listeners, not by id.
        join_view.setId(100);
        join_view.setPadding(2*MenuPad, 3*MenuPad, 2*MenuPad, 3*MenuPad);
        int MenuWidth = (int)(0.80*menu_width);
        join_view.setWidth(MenuWidth);
        join_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (large_screen)
            join_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);

        TextView options_view = new TextView(this);
        options_view.setText(menu_option2);
        options_view.setGravity(Gravity.LEFT);
        options_view.setTextColor(0xffeeeeee);
        options_view.setBackgroundColor(0xFF004400);
        options_view.setId(100);
        options_view.setPadding(2*MenuPad, 3*MenuPad, 2*MenuPad, 3*MenuPad);
        options_view.setWidth(MenuWidth);
        options_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (large_screen)
            options_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);

        TextView instructions_view = new TextView(this);
        instructions_view.setText(menu_option3);
        instructions_view.setGravity(Gravity.LEFT);
        instructions_view.setTextColor(0xffeeeeee);
        instructions_view.setBackgroundColor(0xFF004400);
        instructions_view.setId(100);
        instructions_view.setPadding(2*MenuPad, 3*MenuPad, 2*MenuPad, 3*MenuPad);
        instructions_view.setWidth(MenuWidth);
        instructions_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        if (large_screen)
            instructions_view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);

        final LinearLayout menu_layout = new LinearLayout(this);
        menu_layout.setOrientation(LinearLayout.VERTICAL);

        TextView buffer = new TextView(this);
        buffer.setText(" ");
        buffer.setBackgroundColor(0xff444444);
        // An empty bottom strip 35 dp high (70 dp on a large screen) gives the menu a footer the
        // same height as the title.
        buffer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18); int buffer_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        if (large_screen) {
            buffer_height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
            title_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
        }
        buffer.setMinimumHeight(buffer_height);
        buffer.setGravity(Gravity.CENTER);

        menu_layout.addView(title_message);

        join_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each entry clears menu_displayed before cancelling, so the flag is already false
                // when the cancel listener runs as well.
                menu_displayed = false;
                menu_dialog.cancel();
                multiplayer_wait_for_name = false;
                EditName();
            }
        });

        options_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                menu_displayed = false;
                menu_dialog.cancel();
                OptionsDialog();
            }
        });
        instructions_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                menu_displayed = false;
                menu_dialog.cancel();
                // Opens the app's store page with an ACTION_VIEW intent. No handler is checked
                // for, so startActivity throws if no app can open the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rennelia.android.whist"));
                startActivity(intent);
            }
        });

        menu_layout.addView(join_view);
        menu_layout.addView(options_view);
        menu_layout.addView(instructions_view);
        menu_layout.addView(buffer);
        builder2.setView(menu_layout);

        // Create the AlertDialog object
        menu_dialog = builder2.create();
        // A cancelable menu can be closed with back or an outside tap. The cancel listener keeps
        // menu_displayed correct in that case too.
        menu_dialog.setCancelable(true);

        menu_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // dialog is cancelable
                menu_displayed = false;
            }
        });

        // The dialog's own title bar is removed, so title_message at the top of menu_layout is the
        // only title.
        menu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // These flags are set last, so anything that checks started or view_started sees true only
        // once every button, dialog and panel above exists.
        started = true;
        mWhistView.view_started = true;
    }
}
