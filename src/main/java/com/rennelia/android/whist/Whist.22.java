package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Whist extends Activity {
    public AlertDialog lobbychatdialog;
    public LinearLayout new_game_view;
    public float button_text_size;
    public EditText messview;
    public boolean logon_displayed;
    public String myLanguage;
    public boolean multiplayer_wait_for_name = false;
    public boolean large_screen;
    private WhistView mWhistView;
    private WhistView.WhistThread mWhistThread;
    private SharedPreferences preferences;

    //Force an app restart
    public static void doRestart(Context c) {
        // Any exception in the restart path is only logged, so a failed restart leaves the app
        // running.
        try {
            //check if the context is given
            if (c != null) {
                //fetch the packagemanager so we can get the default launch activity
                PackageManager pm = c.getPackageManager();
                //check if we got the PackageManager
                if (pm != null) {
                    //create the intent with the default start activity for your application
                    Intent mStartActivity = pm
                            .getLaunchIntentForPackage(c
                                    .getPackageName());
                    // getLaunchIntentForPackage can return null when the package has no launcher
                    // activity, so no alarm is set and the process is not killed.
                    if (mStartActivity != null) {
                        // CLEAR_TOP makes the relaunched launcher activity sit at the top of a
                        // fresh task instead of above stale activities.
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        //create a pending intent so the application is restarted
                        //after System.exit(0) was called.
                        // We use an AlarmManager to call this intent in 0.1 second
                        int mPendingIntentId = 223344;
                        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same
                        // request code, so repeated restarts never fire an old intent.
                        // FLAG_IMMUTABLE is required for pending intents on newer Android
                        // releases.
                        PendingIntent mPendingIntent = PendingIntent
                                .getActivity(c, mPendingIntentId,
                                        mStartActivity,
                                        PendingIntent.FLAG_CANCEL_CURRENT
                                                | PendingIntent.FLAG_IMMUTABLE);
                        // The alarm is handed to the system before the process exits. This is why
                        // the relaunch still happens after System.exit.
                        AlarmManager mgr = (AlarmManager) c
                                .getSystemService(Context.ALARM_SERVICE);
                        // RTC fires at wall-clock time without waking the device. For example, if
                        // the current time is T ms, the launch is scheduled for T + 100 ms.
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
                                mPendingIntent);
                        //kill the application
                        System.exit(0);
                    } else {
                        Log.e("ContentValues", "Was not able to restart application, mStartActivity null");
                    }
                } else {
                    Log.e("ContentValues", "Was not able to restart application, PM null");
                }
            } else {
                Log.e("ContentValues", "Was not able to restart application, Context null");
            }
        } catch (Exception ex) {
            Log.e("ContentValues", "Was not able to restart application");
        }
    }

    /**
     * Destroying this activity ends the whole process with status 1. Any state not already written
     * to preferences is lost.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.exit(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //builds the lobby chat dialog
    public void LobbyChatWindow() {
        // Screen sizes come from the game thread's card layout, so mWhistThread must be set before
        // this is called.
        float sh = mWhistThread.mCards.screen_height;
        float sw = mWhistThread.mCards.screen_width;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String caption = "";
        // A language code with no match here falls back to English. myLanguage must not be null or
        // equals() throws.
        caption = myLanguage.equals("ro") ? "Introduce\u00c8\u203ai mesajul dvs." :
                myLanguage.equals("es") ? "Escriba su mensaje" :
                        myLanguage.equals("de") ? "Geben Sie Ihre Nachricht" :
                                myLanguage.equals("nl") ? "Voer het bericht in" :
                                        myLanguage.equals("da") ? "Indtast din besked" :
                                                myLanguage.equals("it") ? "Inserisci il tuo messaggio" :
                                                        myLanguage.equals("fr") ? "Entrez votre message" :
                                                                myLanguage.equals("ko") ? "\u00eb\u00a9\u201d\u00ec\u2039\u0153\u00ec\u00a7\u20ac\u00eb\u00a5\u00bc \u00ec\u017e\u2026\u00eb\u00a0\u00a5\u00ed\u2022\u00a9\u00eb\u2039\u02c6\u00eb\u2039\u00a4. \u00ec\u02dc\ufffd\u00ec\u2013\u00b4\u00eb\u00a1\u0153\u00eb\u00a7\u0152." :
                                                                        myLanguage.equals("ru") ? "\u00d0\u2019\u00d0\u00b2\u00d0\u00b5\u00d0\u00b4\u00d0\u00b8\u00d1\u201a\u00d0\u00b5 \u00d1\ufffd\u00d0\u00be\u00d0\u00be\u00d0\u00b1\u00d1\u2030\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d0\u00b5." :
                                                                                myLanguage.equals("pl") ? "Wpisz swoj\u00c4\u2026 wiadomo\u00c5\u203a\u00c4\u2021" :
                                                                                        "Enter Your Message";
        String send_title = "";
        send_title = myLanguage.equals("it") ? "Inviare" :
                myLanguage.equals("ro") ? "Trimite" :
                        myLanguage.equals("de") ? "Senden" :
                                myLanguage.equals("fr") ? "Envoyer" :
                                        myLanguage.equals("es") ? "Enviar" :
                                                myLanguage.equals("nl") ? "Sturen" :
                                                        myLanguage.equals("da") ? "Send" :
                                                                myLanguage.equals("ko") ? "\u00eb\u00b3\u00b4\u00eb\u201a\u00b4\u00eb\u2039\u00a4" :
                                                                        myLanguage.equals("ru") ? "\u00d0\u00bf\u00d0\u00be\u00d1\ufffd\u00d0\u00bb\u00d0\u00b0\u00d1\u201a\u00d1\u0152" :
                                                                                myLanguage.equals("pl") ? "Wys\u00c5\u201aa\u00c4\u2021" :
                                                                                        "Send";
        String cancel_title = "";
        cancel_title = myLanguage.equals("it") ? "Annullare" :
                myLanguage.equals("ro") ? "Anula" :
                        myLanguage.equals("de") ? "K\u00c3\u00bcndigen" :
                                myLanguage.equals("fr") ? "Annuler" :
                                        myLanguage.equals("es") ? "Cancelar" :
                                                myLanguage.equals("nl") ? "Annuleren" :
                                                        myLanguage.equals("da") ? "Annullere" :
                                                                myLanguage.equals("ko") ? "\u00ec\u00b7\u00a8\u00ec\u2020\u0152" :
                                                                        myLanguage.equals("ru") ? "\u00d0\u00be\u00d1\u201a\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152" :
                                                                                myLanguage.equals("pl") ? "Anulowa\u00c4\u2021" :
                                                                                        "Cancel";
        TextView title = new TextView(this);
        title.setTextColor(0xffeeeeee);
        // View ids 205 and 201 are how the listeners find these views again. The click handlers
        // look up 201, so it must stay unique within the dialog.
        title.setId(205);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // 35 dp converted to pixels, for example 70 px at density 2.0. Large screens double both
        // the height and the text size.
        int PIXELS = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, getResources().getDisplayMetrics());
        if (large_screen) {
            PIXELS = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, getResources().getDisplayMetrics());
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
        }
        title.setMinimumHeight(PIXELS);
        title.setGravity(Gravity.LEFT);
        title.setBackgroundColor(0xff444444);
        title.setTextColor(0xffffffff);
        int PIXELS1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
        title.setPadding(0, 0, 0, PIXELS1);
        // The dialog can only be closed by the Send or Cancel buttons or by the Enter key, never
        // by back or an outside tap.
        builder.setCancelable(false);
        title.setText(caption);
        LinearLayout outerLayout = new LinearLayout(this);
        outerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        outerLayout.setBackgroundColor(0xff444444);
        LinearLayout buttonLayout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayout.setBackgroundColor(0xff444444);
        params.weight = 1;
        buttonLayout.setLayoutParams(params);
        buttonLayout.setGravity(Gravity.CENTER);
        // configured but never attached to the dialog
        LinearLayout buttonLayout1 = new LinearLayout(this);
        buttonLayout1.setLayoutParams(params);
        buttonLayout1.setGravity(Gravity.CENTER);
        Button sendbutton = new Button(this);
        sendbutton.setTransformationMethod(null);
        sendbutton.setText(send_title);
        buttonLayout.setPadding(0, PIXELS1, 0, 0);
        // Each button is at least a third of the screen wide, for example 360 px on a 1080 px wide
        // screen. On large screens it is also at least 1/15 of the height, for example 128 px on a
        // 1920 px tall screen.
        int mySize1 = (int) sw / 3;
        sendbutton.setMinWidth(mySize1);
        sendbutton.setTextSize(button_text_size);
        if (large_screen) {
            sendbutton.setMinHeight((int) sh / 15);
        }
        // Sending only stores the text and raises a flag. The game thread's multiplayer code is
        // left to notice the flag and transmit the message.
        sendbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messview = (EditText) lobbychatdialog.getWindow().findViewById(201);
                mWhistThread.mMultiplayer.message = messview.getText().toString();
                mWhistThread.mMultiplayer.send_lobby_chat_message = true;
                // The keyboard is hidden before the dialog is cancelled, while the edit text still
                // has a window token.
                InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                ime.hideSoftInputFromWindow(messview.getWindowToken(), 0);
                lobbychatdialog.cancel();
                // Clearing this flag turns off the chat button highlight whether the message was
                // sent or discarded.
                mWhistThread.mPlayers.chat_button_lit = false;
            }
        });
        Button cancelbutton = new Button(this);
        cancelbutton.setTransformationMethod(null);
        cancelbutton.setText(cancel_title);
        buttonLayout1.setPadding(0, PIXELS1, 0, 0);
        cancelbutton.setMinWidth(mySize1);
        cancelbutton.setTextSize(button_text_size);
        if (large_screen) {
            cancelbutton.setMinHeight((int) sh / 15);
        }
        cancelbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                messview = (EditText) lobbychatdialog.getWindow().findViewById(201);
                InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                ime.hideSoftInputFromWindow(messview.getWindowToken(), 0);
                lobbychatdialog.cancel();
                mWhistThread.mPlayers.chat_button_lit = false;
            }
        });
        final EditText text1 = new EditText(this);
        text1.setText("");
        text1.setLines(1);
        // The input field spans 90% of the screen width, for example 972 px on a 1080 px wide
        // screen.
        text1.setMinWidth((int) (mWhistThread.mCards.screen_width * 0.9f));
        text1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        if (large_screen) {
            text1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }
        text1.setId(201);
        text1.setInputType(InputType.TYPE_CLASS_TEXT);
        text1.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Hardware key events arrive twice, as down and up. Up events are ignored
                        // so that one Enter press sends only once.
                        if ((event != null && (event.getAction() != KeyEvent.ACTION_DOWN))) {
                            return false;
                        }
                        // A null event comes from the soft keyboard's action button. Key code 66
                        // is Enter on a hardware keyboard. Both of these, and the search action,
                        // send the message the same way the Send button does.
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event == null) || (event.getKeyCode() == 66)) {
                            messview = (EditText) lobbychatdialog.getWindow().findViewById(201);
                            mWhistThread.mMultiplayer.message = messview.getText().toString();
                            mWhistThread.mMultiplayer.send_lobby_chat_message = true;
                            InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            ime.hideSoftInputFromWindow(messview.getWindowToken(), 0);
                            lobbychatdialog.cancel();
                            mWhistThread.mPlayers.chat_button_lit = false;
                            return true;
                        }
                        return false;
                    }
                });
        buttonLayout.addView(sendbutton);
        buttonLayout.addView(cancelbutton);
        outerLayout.addView(buttonLayout);
        new_game_view = new LinearLayout(this);
        new_game_view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        new_game_view.addView(title);
        new_game_view.addView(text1);
        new_game_view.addView(outerLayout);
        // The dialog is built here but not shown, so callers must call show() on lobbychatdialog.
        builder.setView(new_game_view);
        lobbychatdialog = builder.create();
        // The title feature has to be requested before the dialog is first shown, or the request
        // has no effect.
        lobbychatdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    //dialog to allow user to enter his/her name
    public void EditName() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        if (myLanguage.equals("es")) {
            alert.setTitle("Editar su nombre");
            alert.setMessage("Ingrese su Nombre");
        } else if (myLanguage.equals("fr")) {
            alert.setTitle("Modifier votre Nom");
            alert.setMessage("Entrez votre nom");
        } else if (myLanguage.equals("de")) {
            alert.setTitle("Name Bearbeiten");
            alert.setMessage("Geben Sie Ihren Namen");
        } else if (myLanguage.equals("ro")) {
            alert.setTitle("Editati numele");
            alert.setMessage("Introduceti numele dvs.");
        } else if (myLanguage.equals("it")) {
            alert.setTitle("Modifica nome");
            alert.setMessage("Inserisci il tuo nome");
        } else if (myLanguage.equals("nl")) {
            alert.setTitle("Naam bewerken");
            alert.setMessage("Voer Uw Naam");
        } else if (myLanguage.equals("da")) {
            alert.setTitle("Rediger navn");
            alert.setMessage("Indtast dit navn");
        } else if (myLanguage.equals("ko")) {
            alert.setTitle("\u00ec\ufffd\u00b4\u00eb\u00a6\u201e\u00ec\ufffd\u201e \u00ec\u02c6\u02dc\u00ec\u00a0\u2022\u00ed\u2022\u00a9\u00eb\u2039\u02c6\u00eb\u2039\u00a4");
            alert.setMessage("\u00eb\u2039\u00b9\u00ec\u2039\u00a0\u00ec\u2014\ufffd\u00ea\u00b2\u0152 \u00ec\ufffd\u00b4\u00eb\u00a6\u201e\u00ec\ufffd\u201e \u00ec\u017e\u2026\u00eb\u00a0\u00a5\u00ed\u2022\u00a9\u00eb\u2039\u02c6\u00eb\u2039\u00a4. \u00ec\u02dc\ufffd\u00ec\u2013\u00b4\u00eb\u00a1\u0153\u00eb\u00a7\u0152 \u00eb\u00ac\u00b8\u00ec\u017e\ufffd");
        } else if (myLanguage.equals("ru")) {
            alert.setTitle("\u00d0\u02dc\u00d0\u00b7\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00b8\u00d1\u201a\u00d1\u0152 \u00d0\u2019\u00d0\u00b0\u00d1\u02c6\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bc\u00d1\ufffd");
            alert.setMessage("\u00d0\u2019\u00d0\u00b2\u00d0\u00b5\u00d0\u00b4\u00d0\u00b8\u00d1\u201a\u00d0\u00b5 \u00d0\u00b2\u00d0\u00b0\u00d1\u02c6\u00d0\u00b5 \u00d0\u00b8\u00d0\u00bc\u00d1\ufffd \u00d0\u00b8\u00d0\u00b3\u00d1\u20ac\u00d0\u00be\u00d0\u00ba\u00d0\u00b0. \u00d0\ufffd\u00d0\u00bd\u00d0\u00b3\u00d0\u00bb\u00d0\u00b8\u00d0\u00b9\u00d1\ufffd\u00d0\u00ba\u00d0\u00b8\u00d0\u00b9 \u00d1\ufffd\u00d0\u00b8\u00d0\u00bc\u00d0\u00b2\u00d0\u00be\u00d0\u00bb\u00d1\u2039.");
        } else if (myLanguage.equals("pl")) {
            alert.setTitle("Zmie\u00c5\u201e nazw\u00c4\u2122");
            alert.setMessage("Wprowad\u00c5\u00ba swoj\u00c4\u2026 nazw\u00c4\u2122 gracza");
        } else {
            alert.setTitle("Edit Your Name");
            alert.setMessage("Enter your player name");
        }


        final EditText input = new EditText(this);
        alert.setView(input);
        // The field starts with the current name fully selected, so typing replaces it.
        input.setText(mWhistThread.playername);
        input.setLines(1);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.selectAll();

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Surrounding spaces are trimmed. An empty result leaves the stored name
                // unchanged.
                String value = input.getText().toString().trim();
                boolean too_wide = false;
                if (value.length() == 0) too_wide = true;
                InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                ime.hideSoftInputFromWindow(input.getWindowToken(), 0);
                if (!too_wide) {
                    Paint new_paint = new Paint();
                    Rect rect = new Rect();
                    new_paint.setTypeface(mWhistThread.mPlayers.text_font);
                    // The player text size doubles as a margin. The name must fit in half the
                    // screen width minus that size, for example 540 - 40 = 500 px on a 1080 px
                    // wide screen.
                    float width_threshold = mWhistThread.mPlayers.TextSize();
                    float text_size = width_threshold;
                    new_paint.setTextSize(text_size);
                    new_paint.setTypeface(mWhistThread.mPlayers.text_font);
                    // Each pass measures a prefix of length index and then decrements it. When the
                    // loop ends, the last prefix measured, which is the one that fit, has length
                    // index + 1.
                    int index = value.length();
                    // shorten the name until it fits in half the screen width
                    do {
                        new_paint.getTextBounds(value, 0, index--, rect);
                    } while (rect.right > mWhistThread.mCards.screen_width / 2f - width_threshold);

                    // Example: if "Alexandra" fits only up to "Alexand", the last measurement uses
                    // length 7, index becomes 6, and the substring takes 7 characters.
                    String name = value.substring(0, index + 1);
                    SharedPreferences.Editor editor = preferences.edit();
                    mWhistThread.playername = name;
                    // Slot 0 of player_name is this device's player and is kept in step with
                    // playername.
                    mWhistThread.mPlayers.player_name[0] = name;
                    editor.putString("playername", mWhistThread.playername);
                    // In mode 1 the high-score flow waits for the name edit to finish. Both OK and
                    // Cancel release it.
                    if (mWhistView.mMode == 1 && mWhistThread.start_highscores) {
                        mWhistThread.wait_for_name_edit = false;
                    }
                    mWhistThread.name_changed = true;
                    editor.putBoolean("namechanged", true);
                    // commit() writes synchronously, so the new name is saved before onDestroy can
                    // exit the process.
                    editor.commit();
                }
                // The multiplayer logon continues after OK even when the name was empty. Cancel
                // never starts it.
                if (multiplayer_wait_for_name && !logon_displayed) {
                    MultiplayerLogon();
                }
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                InputMethodManager ime = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                ime.hideSoftInputFromWindow(input.getWindowToken(), 0);
                if (mWhistView.mMode == 1 && mWhistThread.start_highscores) {
                    mWhistThread.wait_for_name_edit = false;
                }
            }
        });
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open before the dialog is shown, so it appears without a tap on
        // the field.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        alert.show();

    }

}
