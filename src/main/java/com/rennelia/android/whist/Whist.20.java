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

/**
 * Activity hosting the game; it holds the game thread handle and a screen-size flag that other
 * code sets and this class reads when sizing dialog text.
 */
public class Whist extends Activity {
	private WhistView.WhistThread mWhistThread;
	public boolean large_screen;
	
	/**
	 * Builds and shows a cancelable, scrollable dialog of game instructions: pairs of heading and
	 * body TextViews stacked in one vertical layout inside a ScrollView. Must run on the UI thread
	 * because it creates views and shows a dialog.
	 */
	public void InstructionsDA() { // Instructions
	    AlertDialog.Builder da_builder;
	    ScrollView sv;
	    LinearLayout layout;
	    TextView tv;
		float tvs;
		
	    da_builder = new AlertDialog.Builder(this);
	    // Bails out before anything is shown when the game thread has no player list yet, so the
	    // dialog only appears once a game state exists. The builder created above is simply
	    // discarded on this path. mWhistThread itself is dereferenced here without a check, so it
	    // must already be assigned before this method is called.
	    if(mWhistThread.mPlayers == null) return;
	    tv = new TextView(this); 
	    tv.setTextColor(0xffeeeeee);
	    tv.setBackgroundColor(Color.DKGRAY);
	    // The custom title replaces the dialog's default title, so its color, background, size and
	    // left padding are all set here rather than inherited from the theme.
	    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
	    tv.setText("Instruktioner");
	    tv.setPadding(4, 0, 0, 0);
	    da_builder.setCustomTitle(tv);
	    // Cancelable means the device back button or a tap outside closes the dialog without
	    // further handling.
	    da_builder.setCancelable(true);
	    sv = new ScrollView(this);
	    layout = new LinearLayout(this);
	    layout.setOrientation(LinearLayout.VERTICAL);
	    // These layout params are built but never passed to addView, so each child falls back to
	    // the LinearLayout's default params for a vertical layout.
	    LinearLayout.LayoutParams buttonLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		// Body text size in dip for every section below: 16 on large screens, 12 otherwise. Only
		// the custom title keeps its own fixed size of 25 dip.
		if(large_screen == true) tvs = 16.0f;else tvs = 12.0f;
	    TextView tvdesc = new TextView(this); 
	    tvdesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    // Headings use the brighter grey and body texts the dimmer grey throughout, which is the
	    // only visual cue separating a heading from its text since both share the same size.
	    tvdesc.setTextColor(0xffeeeeee);
	    tvdesc.setText("Beskrivelse:");
	    TextView tvdesctext = new TextView(this); 
	    tvdesctext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvdesctext.setTextColor(0xffaaaaaa);
	    tvdesctext.setText(
	    		"Kontrakt Whist er et kortspil, hvor du spiller mod 2-5 AI modstandere. Du spiller med et standard sÃ¦t spillekort. Play bestÃ¥r af 2 faser. \n\n");
	    TextView tvbid = new TextView(this); 
	    tvbid.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvbid.setTextColor(0xffeeeeee);
	    tvbid.setText("Bud Fase:");
	    TextView tvbidtext = new TextView(this); 
	    tvbidtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvbidtext.setTextColor(0xffaaaaaa);
	    tvbidtext.setText(
	    		"Udbudsprocessen fase er, hvor hver spiller vÃ¦lger antallet af tricks, de tror, de vil vinde i den hÃ¥nd. Du vÃ¦lger dit bud ved brug af tilbuddet knapper. " +
	    		"Ved at trykke \"Bid Other\" bringer hÃ¸jere bud end de viste dem. Den sidste spiller til at byde, kan ikke byde for at gÃ¸re de samlede bud lig antallet af kort i hÃ¥nden. " +
	    		"Dette er sÃ¥, at ikke alle spillere er i stand til at vinde sÃ¥ mange tricks som bud. Nummeret bud reprÃ¦senterer det nÃ¸jagtige antal af tricks, der spiller tÃ¦nker de vil vinde ikke det laveste antal af tricks, de tror, de vil vinde.\n\n");
	    TextView tvplay = new TextView(this); 
	    tvplay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvplay.setTextColor(0xffeeeeee);
	    tvplay.setText("Afspil Fase:");
	    TextView tvplaytext = new TextView(this); 
	    tvplaytext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvplaytext.setTextColor(0xffaaaaaa);
	    tvplaytext.setText(
	    		"Stykket fase starter med spilleren til dealerens venstre vÃ¦lge et kort fra deres hÃ¥nd. Hver spiller derefter fÃ¸lger ved at spille et kort i samme kulÃ¸r hvis det er muligt med det hÃ¸jeste kort vinde trick. " +
	    		"Hvis en spiller har ingen kort i samme kulÃ¸r, de kan enten kassere en uÃ¸nsket kort eller spille en trumf. Den trumf kulÃ¸r er angivet i en kasse til Ã¸verste hÃ¸jre hjÃ¸rne af skÃ¦rmen. " +
	    		"Trumps har den virkning at slÃ¥ fÃ¸rte trop og nÃ¥r man spillede den hÃ¸jeste trumf vinder trick. Tricket Vinderen derefter starter nÃ¦ste trick ved igen at vÃ¦lge hvilket som helst kort fra deres hÃ¥nd. " +
	    		"Hvis \"NT\" vises i Trumps omrÃ¥det er der ingen trumfer pÃ¥ denne hÃ¥nd. Trumps FÃ¸lg den rÃ¦kkefÃ¸lge spar, hjerter, klÃ¸r, ruder, ingen overgÃ¥r.\n\n");
	    TextView tvscore = new TextView(this); 
	    tvscore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvscore.setTextColor(0xffeeeeee);
	    tvscore.setText("Scoring:");
	    TextView tvscoretext = new TextView(this); 
	    tvscoretext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvscoretext.setTextColor(0xffaaaaaa);
	    tvscoretext.setText(
	    		"NÃ¥r hÃ¥nden er fÃ¦rdig hver spiller gives 1 point for hver trick, de vandt, og yderligere 10 point, hvis de vandt sÃ¥ mange tricks som de bud. " +
	    		"Scoren-ark vises med antallet af kort i hÃ¥nden i det fjerneste venstre kolonne og spillernes point hidtil i de resterende kolonner.\n\n ");
	    TextView tvinterface = new TextView(this); 
	    tvinterface.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvinterface.setTextColor(0xffeeeeee);
	    tvinterface.setText("Interface:");
	    TextView tvinterfacetext = new TextView(this); 
	    tvinterfacetext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvinterfacetext.setTextColor(0xffaaaaaa);
	    tvinterfacetext.setText(
	    		"Kortene i din hÃ¥nd vises i bunden af skÃ¦rmen, og du vÃ¦lge, hvilken en skal spille ved at rÃ¸re den. Hvis du har en masse kort i hÃ¥nden vil der vÃ¦re 2 linier af kort at gÃ¸re valget nemmere. " +
	    		"Boksen Ã¸verst til venstre pÃ¥ skÃ¦rmen viser antallet af kort i hÃ¥nden, og hvor meget bud er over det mulige antal (+) eller underforbrug (-). Den aktuelle forhandleren er angivet med et 'D' i en orange cirkel i deres afspiller omrÃ¥de. " +
	    		"Nogle gange i lÃ¸bet af play kort vil blive overskygget af andre kort spillet pÃ¥ toppen, hvis dette sker rÃ¸re legepladsen vil vise kortene i den nuvÃ¦rende trick i rÃ¦kkefÃ¸lge efter leg. " +
	    		"Hvis kortene spilles for hurtigt, og du gik glip af nogen af dem at rÃ¸re pÃ¥ legepladsen af trick vinderen vil vise alle kortene i det sidste trick i rÃ¦kkefÃ¸lge efter leg. \n\n");
	    TextView tvdevice = new TextView(this); 
	    tvdevice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvdevice.setTextColor(0xffeeeeee);
	    tvdevice.setText("Device Controls:");
	    TextView tvdevicetext = new TextView(this); 
	    tvdevicetext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvdevicetext.setTextColor(0xffaaaaaa);
	    tvdevicetext.setText(
	    		"Ved at trykke pÃ¥ \"Menu\" knappen pÃ¥ din enhed giver muligheder for at lÃ¦se disse instruktioner, Ã¦ndre din afspiller navn og en ca boks. " +
	    		"Ved at trykke pÃ¥ \"Tilbage\" knappen pÃ¥ din enhed, vil enten annullere det aktuelle vindue fx instruktioner eller kunst, eller vil bringe dig tilbage til titlen skÃ¦rmen. " +
	    		"Hvis du finder dig selv pÃ¥ titel skÃ¦rmen midt i spillet kan du vÃ¦lge \"Genoptag Spil\" for at genoptage prÃ¦cis, hvor du slap. Du kan gÃ¸re dette, hvis du lukker programmet og genstarte sÃ¥ godt.\n\n");
	    TextView tvgametypes = new TextView(this); 
	    tvgametypes.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvgametypes.setTextColor(0xffeeeeee);
	    tvgametypes.setText("Spil Typer:");
	    TextView tvgametypestext = new TextView(this); 
	    tvgametypestext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvgametypestext.setTextColor(0xffaaaaaa);
	    tvgametypestext.setText(
	    		"Hvis spillet type \"Faldende\" antallet af kort i hÃ¥nden vil starte pÃ¥ det maksimalt mulige for antallet af spillere og vil falde med 1 hver hÃ¥nd med den sidste hÃ¥nd bestÃ¥ende af 1 kort hver. " +
	    		"Hvis spillet type \"Down & Up\" hÃ¦nderne vil falde som i faldende og derefter gÃ¥ tilbage op til den maksimale vÃ¦rdi. " +
	    		"Hvis den spiltype er \"Maksimal\" spillet vil bestÃ¥ af 10 hÃ¦nder alle med det maksimalt mulige antal kort.\n\n");
	    TextView tvroom = new TextView(this); 
	    tvroom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvroom.setTextColor(0xffeeeeee);
	    tvroom.setText("RumÃ¦nsk Whist:");
	    TextView tvroomtext = new TextView(this); 
	    tvroomtext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvroomtext.setTextColor(0xffaaaaaa);
	    tvroomtext.setText(
	    		"RumÃ¦nske whist er en variation pÃ¥ kontrakt whist, hvor kun de bedste kortene bruges til at lave 8 per spiller fx 3 spillere kun A, K, D, B, er 10,9 anvendes. " +
	    		"Antallet af kort i hÃ¥nden starter ved 1, og der er 1 omg sÃ¥ledes per spiller, sÃ¥ antallet af kort stiger med 1 hver runde til 8, sÃ¥ er der 1 omg af 8 for hver spiller. " +
	    		"Endelig antallet af kort, falder tilbage til 1 og sÃ¥ er der 1 omg igen per spiller. " +
	    		"I den lange version kortene starter pÃ¥ 8, gÃ¥ til 1, og derefter tilbage til 8. " +
	    		"Trumps besluttes ved at dreje det Ã¸verste kort efter handlen. Hvis du har en trumf og trumf er ikke fÃ¸re, skal du spille trumf. " +
	    		"Hvis antallet af kortene er 8 sÃ¥ er der ingen trumfer. " +
	    		"Hver spiller scorer antallet af tricks, de byder plus 5, hvis de gÃ¸r kontrakten. " +
	    		"Hvis de gÃ¥r glip af kontrakten fratrÃ¦kke 1 for hvert trick over eller under. " +
	    		"PÃ¥ grund af denne anden scoring metode afspilleren Ratingen er upÃ¥virket spille rumÃ¦nsk whist, selv om der er 4 highscore for bedste score. " +
	    		"Du kan se kort, der bruges til at bestemme trumfer ved at trykke pÃ¥ trumf-omrÃ¥det Ã¸verst til hÃ¸jre pÃ¥ skÃ¦rmen. " +
	    		"Du scorer +/- 5 point for at vinde/tabe 5 pÃ¥ hinanden fÃ¸lgende hÃ¦nder.\n\n");
	    TextView tvohhell = new TextView(this);
	    tvohhell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvohhell.setTextColor(0xffeeeeee);
	    tvohhell.setText("Oh Hell:");
	    TextView tvohhelltext = new TextView(this);
	    tvohhelltext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvohhelltext.setTextColor(0xffaaaaaa);
	    tvohhelltext.setText(
	    		"\"Oh Hell\" er en variant af kontrakt whist ligner spiltype \"Down & Up\", hvor den overtrumfer afgÃ¸res ved at vende det Ã¸verste kort. " +
	    		"Du kan se den nÃ¸jagtige kort, der bruges til at bestemme trumfer ved at trykke pÃ¥ trumf-omrÃ¥det Ã¸verst til hÃ¸jre pÃ¥ skÃ¦rmen. " +
	    		"HÃ¦nder starter ved 10 kort undtagen 6 spillere, der starter ved 8. " +
	    		"Den \"Reverse\" variant starter ved 1, gÃ¥r op til maksimum og derefter tilbage til 1. " +
	    		"Din afspiller bedÃ¸mmelse pÃ¥virkes ved at spille \"Oh Hell\", men ikke \"Reverse Oh Hell\" pÃ¥ grund af hÃ¦nderne fra 1 til.\n\n");
	    TextView tvhs = new TextView(this);
	    tvhs.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvhs.setTextColor(0xffeeeeee);
	    tvhs.setText("High Scores:");
	    TextView tvhstext = new TextView(this);
	    tvhstext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvhstext.setTextColor(0xffaaaaaa);
	    tvhstext.setText(
	    		"HÃ¸j score vises ved at vÃ¦lge denne mulighed fra titlen skÃ¦rmen. " +
	    		"Du Enheden vil forsÃ¸ge at forbinde til internettet for at downloade de seneste scoringer. " +
	    		"Ingen internetforbindelse er lavet under normal afspilning. " +
	    		"Den fÃ¸rste high score bordet er listen over Topkarakter spillere. " +
	    		"Din bedÃ¸mmelse er opdateret, nÃ¥r du er fÃ¦rdig med en hÃ¥nd baseret pÃ¥ din position i den pÃ¥gÃ¦ldende hÃ¥nd. Det kan ikke gÃ¥ lavere end startvÃ¦rdi pÃ¥ 1000. " +
	    		"Ratings er svÃ¦rere at forbedre pÃ¥ multipla af 10000. " +
	    		"Hvis du afslutter ud i midten af hÃ¥nden din bedÃ¸mmelse reguleres, som om du har mistet hÃ¥nden, er det igen, hvis du genoptage spillet. " +
	    		"De andre tabeller viser de bedste scores for hver spiltype, der er 28 af disse tabeller i alt.\n\n");
	    TextView tvmp = new TextView(this);
	    tvmp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvmp.setTextColor(0xffeeeeee);
	    tvmp.setText("Multiplayer:");
	    TextView tvmptext = new TextView(this);
	    tvmptext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvmptext.setTextColor(0xffaaaaaa);
	    tvmptext.setText(
	    		"Multiplayer spil er opdelt i 3 kategorier. " +
	    		"\"Waiting For Players:\" betyder at spillet er ikke begyndt, " +
	    		"\"Joinable Games:\" betyder at spillet er begyndt, men har plads til dig, hvis du tilmelder dig, vil du tage over fra computeren. " +
	    		"\"Full Games:\" betyder, at du kan ikke deltage i dette spil. " +
	    		"Play er det samme som singleplayer medmindre du har nu time-out for din tur. " +
	    		"Du kan sende en besked de andre spillere ved at klikke pÃ¥ \"Chat\"-knappen. " +
	    		"Hvis du opretter et spil, du kan starte spillet med 2 eller flere spillere. Computeren vil tage en del af de andre spillere. " +
	    		"Hvis du tilmelder dig et spil, der er ikke startet endnu, kan du ikke starte spillet. " +
	    		"Tallene i parentes efter spillets navn angiver den aktuelle hÃ¥nd og det samlede antal hÃ¦nder for spillet. " +
	    		"Hvis du gÃ¥r glip af 3 omgange i trÃ¦k pÃ¥ grund af time-out vil du blive startet op fra spillet.\n\n");
	    TextView tvrat = new TextView(this);
	    tvrat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvrat.setTextColor(0xffeeeeee);
	    tvrat.setText("Multiplayer Ratings:");
	    TextView tvrattext = new TextView(this);
	    tvrattext.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
	    tvrattext.setTextColor(0xffaaaaaa);
	    tvrattext.setText(
	    		"Multiplayer ratings er de samme som for solo spil undtagen kun resultater mod rigtige spillere tÃ¦ller. " +
	    		"Din bedÃ¸mmelse er opdateret efter hver hÃ¥nd, hvis du startede og sluttede hÃ¥nden. " +
	    		"Ratings er ikke svÃ¦rere at forbedre ved hÃ¸jere vÃ¦rdier. " +
	    		"Der er ogsÃ¥ en win gennemsnit \"Win Avg\" vÃ¦rdi baseret pÃ¥ din rekord, er dette ogsÃ¥ opdateret efter hver hÃ¥nd. " +
	    		"Hvis dette er positiv betyder det, du har vundet flere hÃ¦nder, end du har mistet. " +
	    		"Du er nÃ¸dt til at fuldfÃ¸re 1000 hÃ¦nder til at have en gyldig win gennemsnit. " +
	    		"Forlader en hÃ¥nd i midten vil justere dine bedÃ¸mmelser, som hvis du tabte hÃ¥nden. " +
	    		"Hvis du klikker pÃ¥ \"Ratings\" bringer op hele tiden listen, klikke pÃ¥ \"Online\" filtre samme liste af online spillere.\n\n\n");
	    TextView tvcontact = new TextView(this);
		// The string is parsed as HTML so the anchor becomes a clickable span. Html.fromHtml
		// collapses plain newlines into spaces, so the trailing newlines here add no blank lines,
		// unlike the other sections.
		String contact = "Eventuelle kommentarer eller forslag kan du kontakte: <a href=\"mailto:feedback@mail.example\">feedback@mail.example</a>\n\n\n";
		tvcontact.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvs);
		tvcontact.setText(Html.fromHtml(contact));
	    tvcontact.setTextColor(0xffaaaaaa);
		// Without LinkMovementMethod the span from fromHtml is drawn as a link but taps on it do
		// nothing. The mailto link is handed to whatever app handles that scheme.
		tvcontact.setMovementMethod(LinkMovementMethod.getInstance());
	    // The order of the addView calls sets the order on screen; each heading must be added
	    // directly before its body text. A new section needs both of its views added here, or it
	    // will never appear.
	    layout.addView(tvdesc);
	    layout.addView(tvdesctext);
	    layout.addView(tvbid);
	    layout.addView(tvbidtext);
	    layout.addView(tvplay);
	    layout.addView(tvplaytext);
	    layout.addView(tvscore);
	    layout.addView(tvscoretext);
	    layout.addView(tvinterface);
	    layout.addView(tvinterfacetext);
	    layout.addView(tvdevice);
	    layout.addView(tvdevicetext);
        layout.addView(tvgametypes);
        layout.addView(tvgametypestext);
        layout.addView(tvroom);
        layout.addView(tvroomtext);
        layout.addView(tvohhell);
        layout.addView(tvohhelltext);
        layout.addView(tvhs);
        layout.addView(tvhstext);
        layout.addView(tvmp);
        layout.addView(tvmptext);
        layout.addView(tvrat);
        layout.addView(tvrattext);
        layout.addView(tvcontact);
	    layout.setPadding(4, 2, 2, 2);
	    // A ScrollView accepts only one direct child, so all sections go into the single
	    // LinearLayout and that layout is the child. Adding a second view to sv would throw.
	    sv.addView(layout);
	    da_builder.setView(sv);
	    // create() followed by show() displays the dialog immediately. No reference is kept, so
	    // the dialog cannot later be dismissed from code here and lives only until the user
	    // cancels it.
	    AlertDialog da = da_builder.create();
	    da.show();
	}

}
