package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Whist extends Activity {

   private WhistView mWhistView;
   private WhistView.WhistThread mWhistThread;

   public LinearLayout[] container;

   public AlertDialog loading_dialog;

   public boolean loading_displayed;

   public boolean in_game_displayed;

   public boolean large_screen;

   public boolean internal_back_pressed=false;

   public boolean first_onResume = true;

   /**
    * Builds and shows a scrollable, Italian-language instructions dialog with headed sections. It
    * returns without showing anything while the game thread has no players.
    */
   public void InstructionsIT(){

        final AlertDialog.Builder info_builder = new AlertDialog.Builder(this);

        // The check comes after the builder is made but before any view is built, so an early
        // return creates nothing that has to be shown or cleaned up.
        if(mWhistThread.mPlayers==null){return;}

        final TextView title = new TextView(this);
        title.setTextColor(0xffeeeeee);
        title.setBackgroundColor(0xff444444);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
        title.setText("Istruzioni");

        title.setPadding(4, 0, 0, 0);

        info_builder.setCustomTitle(title);
        info_builder.setCancelable(true);

        ScrollView scroll_view = new ScrollView(this);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams android_layout_params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

       // Text is 16 dip on large screens and 12 dip otherwise, and the same size is used for every
       // heading and body below.
       float disp_size = large_screen?16:12;

       // Headings use a light colour (0xffeeeeee) and bodies a dimmer one (0xffaaaaaa). Each
       // section is a heading view followed by a body view.
       TextView descHeading = new TextView(this);
       descHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       descHeading.setTextColor(0xffeeeeee);
       descHeading.setText("Descrizione:");

       TextView descBody = new TextView(this);
       descBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       descBody.setTextColor(0xffaaaaaa);
       descBody.setText("Whist Contract \u00c3\u00a8 un gioco di carte dove si gioca contro avversari AI 2-5. Si gioca con un normale mazzo di carte da gioco. Giocare \u00c3\u00a8 composto da 2 fasi. \n\n");

       TextView offerHeading = new TextView(this);
       offerHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       offerHeading.setTextColor(0xffeeeeee);
       offerHeading.setText("L'offerta di fase:");

       TextView offerBody = new TextView(this);
       offerBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       offerBody.setTextColor(0xffaaaaaa);
       offerBody.setText("La fase di gara \u00c3\u00a8 dove ogni giocatore sceglie il numero di prese che pensano di andare a vincere in quella mano. Si seleziona l'offerta con l'uso dei pulsanti offerta. Premendo \"Bid Other\" porta in primo piano offerte pi\u00c3\u00b9 elevate rispetto a quelle visualizzate. L'ultimo giocatore a fare un'offerta, non possono fare offerte per rendere le offerte totali sono pari al numero di carte in mano. In questo modo non tutti i giocatori sono in grado di vincere come molti trucchi offerta. L'offerta numero rappresenta il numero esatto dei trucchi che il giocatore pensa che non vincer\u00c3\u00a0 il pi\u00c3\u00b9 basso numero di trucchi che pensano di vincere.\n\n");

       TextView playHeading = new TextView(this);
       playHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       playHeading.setTextColor(0xffeeeeee);
       playHeading.setText("Gioca Fase:");

       TextView playBody = new TextView(this);
       playBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       playBody.setTextColor(0xffaaaaaa);
       playBody.setText("La fase di gioco inizia con il giocatore a banco a sinistra selezionando una qualsiasi carta dalla propria mano. Ogni giocatore segue poi giocando una carta dello stesso seme, se possibile con la carta pi\u00c3\u00b9 alta vince il trucco. Se un giocatore non ha carte dello stesso seme possono o scartare una carta indesiderata o giocare una briscola. Il seme di briscola \u00c3\u00a8 indicato in un riquadro in alto a destra dello schermo. Trumps avere l'effetto di battere il seme in e una volta che uno si gioca la briscola pi\u00c3\u00b9 alta vince il trucco. Il vincitore trucco poi inizia il trucco successivo, ancora una volta scegliendo una qualsiasi carta dalla propria mano. Se \"NT\" viene visualizzato nell'area Trumps non ci sono trionfi in questa mano. Trumps seguire le sequenza picche, cuori, fiori, quadri, non trionfi.\n\n");

       TextView scoreHeading = new TextView(this);
       scoreHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       scoreHeading.setTextColor(0xffeeeeee);
       scoreHeading.setText("Punteggio:");

       TextView scoreBody = new TextView(this);
       scoreBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       scoreBody.setTextColor(0xffaaaaaa);
       scoreBody.setText("Dopo che la mano \u00c3\u00a8 finita ogni giocatore viene dato 1 punto per ogni trick hanno vinto e altri 10 punti se hanno vinto come molti trucchi che offerta. Il punteggio tecnica \u00c3\u00a8 visualizzato con il numero di carte in mano nella colonna di sinistra ed i punteggi dei giocatori finora nei restanti colonne. \n\n ");

       TextView interfaceHeading = new TextView(this);
       interfaceHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       interfaceHeading.setTextColor(0xffeeeeee);
       interfaceHeading.setText("Interfaccia:");

       TextView interfaceBody = new TextView(this);
       interfaceBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       interfaceBody.setTextColor(0xffaaaaaa);
       interfaceBody.setText("Le carte in mano sono visualizzate nella parte inferiore dello schermo e si sceglie quale giocare toccandolo. Se avete un sacco di carte in mano ci saranno 2 linee di carte per rendere la selezione pi\u00c3\u00b9 facile. Il box in alto a sinistra della schermata mostra il numero di carte in mano e quanto la gara \u00c3\u00a8 finita il numero possibile (+) o sotto (-). Il concessionario corrente \u00c3\u00a8 indicato da una 'D' in un cerchio arancione nella loro area player. A volte, durante giocare a carte sar\u00c3\u00a0 oscurato da altre carte giocate in cima, se questo accade toccando l'area di gioco mostrer\u00c3\u00a0 le carte nella presa in corso in ordine di gioco. Se le carte vengono giocate troppo veloce e ti sei perso uno di loro tocca l'area di gioco del vincitore trucco mostrer\u00c3\u00a0 tutte le carte in il trucco ultimo in ordine di gioco. \n\n");

       TextView deviceHeading = new TextView(this);
       deviceHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       deviceHeading.setTextColor(0xffeeeeee);
       deviceHeading.setText("Dispositivo controlla:");

       TextView deviceBody = new TextView(this);
       deviceBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       deviceBody.setTextColor(0xffaaaaaa);
       deviceBody.setText("Premendo il tasto \"Menu\" sul dispositivo offre diverse opzioni per la lettura di queste istruzioni, cambiando il nome del giocatore e uno sulla scatola. Premendo il pulsante \"Indietro\" del dispositivo annullare l'esempio finestra corrente istruzioni o opere d'arte, o vi riporteranno alla schermata del titolo. Se vi trovate nella schermata dei titoli mid-game \u00c3\u00a8 possibile selezionare \"Riprendi Partita\" per riprendere esattamente da dove si era interrotto. \u00c3\u02c6 possibile farlo se si chiude l'applicazione e riavviare pure.\n\n");

       TextView gameTypeHeading = new TextView(this);
       gameTypeHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       gameTypeHeading.setTextColor(0xffeeeeee);
       gameTypeHeading.setText("Tipi di gioco:");

       TextView gameTypeBody = new TextView(this);
       gameTypeBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       gameTypeBody.setTextColor(0xffaaaaaa);
       gameTypeBody.setText("Se il tipo di gioco \u00c3\u00a8 \"Decrescente\" il numero di carte in mano si avvia al massimo possibile per il numero di giocatori e diminuisce di 1 ogni mano con la mano finale costituito da 1 carta ogni. Se il tipo di gioco \u00c3\u00a8 \"Down & Up\" le mani diminuir\u00c3\u00a0 come in discesa poi tornare fino al valore massimo. Se il tipo di gioco \u00c3\u00a8 \"Massimo\" il gioco sar\u00c3\u00a0 composto da 10 mani tutte con il massimo numero possibile di carte.\n\n");

       TextView romanianHeading = new TextView(this);
       romanianHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       romanianHeading.setTextColor(0xffeeeeee);
       romanianHeading.setText("Rumeno Whist:");

       TextView romanianBody = new TextView(this);
       romanianBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       romanianBody.setTextColor(0xffaaaaaa);
       romanianBody.setText("Rumeno whist \u00c3\u00a8 una variazione sul whist contratto in cui vengono utilizzati solo le carte migliori per fare ad esempio 8 per giocatore 3 giocatori solo A, K, Q, J, 10,9 vengono utilizzati. Il numero di carte in mano inizia da 1 e ci sono 1 rotonda come per questo giocatore, allora il numero di carte aumenta di 1 ogni turno a 8, poi c'\u00c3\u00a8 1 round di 8 per ogni giocatore. Infine il numero di schede si riduce a 1 e poi c'\u00c3\u00a8 1 round di nuovo per giocatore. Trumps sono decisi girando la prima carta, dopo l'affare. Se si dispone di una tromba e trionfi non sono condurvi deve giocare la tromba. Se il numero di carte \u00c3\u00a8 8 quindi non ci sono trionfi. Ogni giocatore segna il numero di trucchi che un'offerta pi\u00c3\u00b9 5 se fanno il contratto. Se manca il contratto deduzione 1 per ogni trick sopra o sotto. Grazie a questo metodo di punteggio diverso il tuo punteggio giocatore \u00c3\u00a8 influenzata giocare rumena whist, anche se ci sono 4 tavoli punteggio elevato per punteggi migliori. \u00c3\u02c6 possibile visualizzare la carta di credito utilizzata per determinare trionfi toccando l'area tromba in alto a destra dello schermo. I segna +/- 5 punti per vincere/perdere 5 mani consecutive.\n\n");

       TextView ohHellHeading = new TextView(this);
       ohHellHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       ohHellHeading.setTextColor(0xffeeeeee);
       ohHellHeading.setText("Oh Hell:");

       TextView ohHellBody = new TextView(this);
       ohHellBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       ohHellBody.setTextColor(0xffaaaaaa);
       ohHellBody.setText("\"Oh Hell\" \u00c3\u00a8 una variante del whist contratto simile al tipo di gioco \"Down & Up\", dove i trionfi sono decisi girando la prima carta. \u00c3\u02c6 possibile vedere la scheda esatto utilizzato per determinare trionfi toccando l'area tromba in alto a destra dello schermo. Le mani partono da 10 carte, tranne 6 giocatori che si aprono alle 8. Il \"Reverse\" variante parte da 1, va fino ad un massimo, poi di nuovo a 1. Il tuo voto giocatore \u00c3\u00a8 influenzata da giocare \"Oh Hell\" ma non \"Reverse Oh Hell\" a causa delle mani a partire da 1.\n\n");

       TextView highScoresHeading = new TextView(this);
       highScoresHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       highScoresHeading.setTextColor(0xffeeeeee);
       highScoresHeading.setText("Punteggi pi\u00c3\u00b9 alti:");

       TextView highScoresBody = new TextView(this);
       highScoresBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       highScoresBody.setTextColor(0xffaaaaaa);
       highScoresBody.setText("I punteggi pi\u00c3\u00b9 alti vengono visualizzati selezionando questa opzione dalla schermata del titolo. Si dispositivo tenter\u00c3\u00a0 di connettersi a Internet per scaricare gli ultimi risultati. Nessuna connessione internet \u00c3\u00a8 effettuata durante la riproduzione normale. La prima tabella punteggio elevato \u00c3\u00a8 la lista dei migliori giocatori classificati. Il tuo voto \u00c3\u00a8 aggiornata ogni volta che hai finito una mano in base alla posizione per quella mano. Esso non pu\u00c3\u00b2 scendere sotto il valore iniziale di 1000. Valutazioni sono pi\u00c3\u00b9 difficili da migliorare, a multipli di 10000. Se si esce fuori a met\u00c3\u00a0 mano il tuo voto \u00c3\u00a8 regolata come se hai perso la mano, viene ripristinato se riprendere il gioco. Gli altri tavoli visualizzare i migliori punteggi per ogni tipo di gioco, ce ne sono 28 di queste tabelle in totale.\n\n");

       TextView multiplayerHeading = new TextView(this);
       multiplayerHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       multiplayerHeading.setTextColor(0xffeeeeee);
       multiplayerHeading.setText("Multiplayer:");

       TextView multiplayerBody = new TextView(this);
       multiplayerBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       multiplayerBody.setTextColor(0xffaaaaaa);
       multiplayerBody.setText("Giochi multiplayer sono divisi in 3 categorie. \"Waiting For Players:\" significa che il gioco non \u00c3\u00a8 stato avviato, \"Joinable Games:\" significa che il gioco \u00c3\u00a8 iniziato, ma ha spazio per voi, se si entra si assumer\u00c3\u00a0 dal computer. \"Full Games:\" significa che non possono aderire a questo gioco. Il gioco \u00c3\u00a8 lo stesso del single player, tranne ora avete timeout per il vostro turno. Puoi inviare messaggi gli altri giocatori facendo clic sul pulsante \"Chat\". Se si crea un gioco \u00c3\u00a8 possibile avviare il gioco con 2 o pi\u00c3\u00b9 giocatori. Il computer avr\u00c3\u00a0 parte degli altri giocatori. Se entrate in un gioco che non \u00c3\u00a8 ancora iniziata non \u00c3\u00a8 possibile avviare il gioco. I numeri tra parentesi dopo il nome del gioco indica la mano corrente e il numero totale di mani per quel gioco. Se si dimentica di 3 giri di fila a causa di time-out verr\u00c3\u00a0 avviato dal gioco.\n\n");

       TextView multiplayerRatingHeading = new TextView(this);
       multiplayerRatingHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       multiplayerRatingHeading.setTextColor(0xffeeeeee);
       multiplayerRatingHeading.setText("Multiplayer Valutazioni:");

       TextView multiplayerRatingBody = new TextView(this);
       multiplayerRatingBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       multiplayerRatingBody.setTextColor(0xffaaaaaa);
       multiplayerRatingBody.setText("Rating multiplayer sono gli stessi che per il gioco in solitario, tranne solo i risultati contro il Real conta giocatori. Il tuo voto viene aggiornato dopo ogni mano se si \u00c3\u00a8 iniziato e finito la mano. Valutazioni non sono pi\u00c3\u00b9 difficili da migliorare, a valori pi\u00c3\u00b9 alti. Vi \u00c3\u00a8 anche una media vittoria \"Win Avg\" valore in base al disco, questo viene aggiornato dopo ogni mano. Se questo \u00c3\u00a8 positivo significa che hai vinto pi\u00c3\u00b9 mani di quello che hanno perso. \u00c3\u02c6 necessario completare 1000 mani per avere una media valida vittoria. Dare una mano al centro sar\u00c3\u00a0 regolare le valutazioni come se hai perso la mano. Facendo clic su \"Ratings\" fa apparire la lista tutti i tempi, cliccando su \"Online\" filtri la stessa lista di giocatori online.\n\n\n");

       TextView contactView = new TextView(this);
       contactView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, disp_size);
       // Html.fromHtml turns the anchor into a clickable mailto link. The trailing newlines become
       // spaces in HTML, so they add no blank lines.
       contactView.setText(Html.fromHtml("Eventuali commenti o suggerimenti si prega di contattare: <a href=\"mailto:contact@cardgames.example\">contact@cardgames.example</a>" + "\n\n\n"));
       contactView.setTextColor(0xffaaaaaa);
       // LinkMovementMethod is what makes the link respond to taps; without it the link text is
       // displayed but does nothing.
       contactView.setMovementMethod(LinkMovementMethod.getInstance());

        // The order of the addView calls sets the reading order of the sections in the dialog.
        linearLayout.addView(descHeading);
        linearLayout.addView(descBody);
        linearLayout.addView(offerHeading);
        linearLayout.addView(offerBody);
        linearLayout.addView(playHeading);
        linearLayout.addView(playBody);
        linearLayout.addView(scoreHeading);
        linearLayout.addView(scoreBody);
        linearLayout.addView(interfaceHeading);
        linearLayout.addView(interfaceBody);
        linearLayout.addView(deviceHeading);
        linearLayout.addView(deviceBody);
        linearLayout.addView(gameTypeHeading);
        linearLayout.addView(gameTypeBody);
        linearLayout.addView(romanianHeading);
        linearLayout.addView(romanianBody);
        linearLayout.addView(ohHellHeading);
        linearLayout.addView(ohHellBody);
        linearLayout.addView(highScoresHeading);
        linearLayout.addView(highScoresBody);
        linearLayout.addView(multiplayerHeading);
        linearLayout.addView(multiplayerBody);
        linearLayout.addView(multiplayerRatingHeading);
        linearLayout.addView(multiplayerRatingBody);
        linearLayout.addView(contactView);

       linearLayout.setPadding(4,2,2,2);

        // A ScrollView may hold only one direct child, so all sections go into one vertical
        // LinearLayout, which is wrapped once.
        scroll_view.addView(linearLayout);

        info_builder.setView(scroll_view);
        AlertDialog info_dialog = info_builder.create();
        info_dialog.show();
    }

    /**
     * Only dialog id 1, the About box, is supported; any other id returns null, and the framework
     * then shows no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch(id) {
            case 1:
              AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("About");
              builder.setMessage("(c) 2012 Card Studio - contact@cardgames.example")
                .setCancelable(false)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                       // cancel() dismisses the dialog and also runs any cancel listener, which
                       // dismiss() alone would not.
                       dialog.cancel();
                  }});
              AlertDialog dialog = builder.create();
              return dialog;
            default:
                return null;
        }
    }

    @Override
    protected void onPause() {
        // The mode numbers 4, 6 and 7 are compared as raw integers; their meaning lives in
        // WhistView, so any renumbering there must be mirrored here.
        if(mWhistView.mMode==4){
            // The flag is set before each onBackPressed call so the back handler can tell a
            // pause-driven call from a real key press.
            internal_back_pressed=true;
            onBackPressed();
        }
        if(mWhistView.mMode==6){
            // A leave message is queued only when the in-game screen is showing; leaving from the
            // lobby sends nothing to the other players.
            if(in_game_displayed){mWhistThread.mMultiplayer.send_leave_message=true;}
            internal_back_pressed=true;
            onBackPressed();
        }
        // Mode 7 is taken back to the menu: the loading dialog is shown, the mode is forced to 3
        // and the screen may sleep again.
        if(mWhistView.mMode==7){
            // The loop assumes container holds at least 12 entries; a shorter array throws
            // ArrayIndexOutOfBoundsException during onPause.
            for(int i=0;i<12;i++){
             // The large padding values push each container's content far outside its visible
             // area, hiding it without removing the views.
             container[i].setPadding(6000,8000,0,0);
            }
            loading_dialog.show();
            loading_displayed=true;
            internal_back_pressed=true;
            onBackPressed();
            // The mode is set to 3 after onBackPressed, so whatever the back handler assigns to
            // mMode is overwritten here.
            mWhistView.mMode=3;
            mWhistView.setKeepScreenOn(false);
            // MenuButtons runs after the mode becomes 3, so it rebuilds the menu for the
            // title-screen state.
            MenuButtons();
        }

        // The game thread is paused before super.onPause so no drawing or game logic runs while
        // the activity is leaving the foreground.
        mWhistView.getThread().pause(); // pause game when Activity pauses
        // onBackPressed is called again on every pause, whatever the mode, so it also runs a
        // second time after the mode-specific calls above.
        onBackPressed();
        super.onPause();
    }    

    
     /**
      * Restarts the activity from its own launching intent with animations suppressed, so the user
      * sees no transition on resume.
      */
     public void refresh(){

           Intent intent = getIntent();
            // overridePendingTransition(0, 0) is called both before and after startActivity so
            // neither the exit nor the entry animation plays.
            overridePendingTransition(0, 0);

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The current game thread is interrupted before the new activity starts, so two game
            // threads should not run at once.
            mWhistView.getThread().interrupt();

            startActivity(intent);
            // onDestroy is invoked directly as a plain method call; it does not finish the
            // activity, so the old instance stays until the system removes it.
            onDestroy();

            overridePendingTransition(0, 0);

        }


    @Override
    protected void onResume() {

        // The first resume follows onCreate and needs no restart; every later resume rebuilds the
        // activity through refresh.
        if(first_onResume==true){
             first_onResume=false;
        }else{
            refresh();
        }
        // unpause still runs after refresh, and it acts on the old view's thread, not on the
        // thread of the newly started activity.
        mWhistView.getThread().unpause(); // resume game when Activity resumes
        super.onResume();
    }
}
