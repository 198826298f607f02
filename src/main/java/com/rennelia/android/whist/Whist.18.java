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
 * Activity that hosts the game and shows the Romanian-language instructions dialog. The
 * instructions text is built in code rather than loaded from resources.
 */
public class Whist extends Activity {

	public boolean large_screen;
	private WhistView.WhistThread mWhistThread;
    
	/**
	 * Builds and shows a scrollable, cancelable dialog of headed instruction sections.
	 * mWhistThread must be non-null before this is called, or the null check below throws. When
	 * mPlayers is null it returns without showing anything.
	 */
	public void InstructionsRO() {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	
    	// Shows nothing while mPlayers is null. The builder created above is then simply dropped.
    	if(mWhistThread.mPlayers == null){
    		return;
    	}
    	
   		// A custom title view replaces the default dialog title so its colour and size match the
   		// body: light grey text on dark grey, 25 dip.
   		final TextView titleView = new TextView(this);
   		titleView.setTextColor(0xffeeeeee);
   		titleView.setBackgroundColor(Color.DKGRAY);
   		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
   		titleView.setText("Instructiuni");
   		builder.setCustomTitle(titleView);
    	
    	// Lets the Back key or a tap outside the dialog dismiss it. There is no explicit button to
    	// close it.
    	builder.setCancelable(true);

    	// A ScrollView accepts only one direct child, so every section goes into a single vertical
    	// LinearLayout that is wrapped here.
    	ScrollView scrollView = new ScrollView(this);

    	LinearLayout linearLayout = new LinearLayout(this);
    	linearLayout.setOrientation(LinearLayout.VERTICAL);
    	LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
   		// Body text is 12 dip, or 16 dip when large_screen is set. The size is given in dip, so it
   		// scales with screen density, and the 1.0f multiplier below leaves it unchanged.
   		float textSize = 12;
   		if(large_screen){
   			textSize = 16;
   		}
    	
		// Each section is a pair of TextViews. The heading uses 0xffeeeeee (opaque, near white)
		// and the body uses 0xffaaaaaa (opaque, dimmer grey), so headings stand out from their
		// text.
		TextView descriptionView = new TextView(this);
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		descriptionView.setTextColor(0xffeeeeee);
		
		
		descriptionView.setText("Descriere:");
		
		TextView descriptionView2 = new TextView(this);
		descriptionView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		descriptionView2.setTextColor(0xffaaaaaa);
	
		// Each body string ends in a blank line, which spaces it from the next heading. No layout
		// margins are set between the views.
		descriptionView2.setText("Whist Contractul este o carte de joc unde joci \u00c3\u00aempotriva 2-5 adversari AI. Te joci cu un pachet standard de carti de joc. Joaca este format din 2 faze. \n\n");

		TextView bidView = new TextView(this);
		bidView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		bidView.setTextColor(0xffeeeeee);
		
		
		bidView.setText("Faza de licitare:");
		
		TextView bidView2 = new TextView(this);
		bidView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		bidView2.setTextColor(0xffaaaaaa);
	
		bidView2.setText("Faza de licitare este \u00c3\u00aen cazul \u00c3\u00aen care fiecare jucator alege numarul de trucuri ei cred ca acestea sunt de g\u00c3\u00a2nd sa c\u00c3\u00a2stige \u00c3\u00aen m\u00c3\u00a2na. Puteti selecta oferta dvs. prin utilizarea butoanelor ofertei. Apas\u00c3\u00a2nd \"Bid Other\" aduce oferte mai mari decat cele afisate. Ultimul jucator pentru a licita nu pot licita pentru a face oferte totala egala cu numarul de carti \u00c3\u00aen m\u00c3\u00a2na. Acest lucru este at\u00c3\u00a2t de faptul ca nu toti jucatorii sunt capabili sa c\u00c3\u00a2stige c\u00c3\u00a2t mai multe trucuri ca suma licitata. Oferta numar reprezinta numarul exact de trucuri pe care jucatorul crede ca nu vor c\u00c3\u00a2stiga cel mai mic numar de trucuri ei cred ca vor c\u00c3\u00a2stiga.\n\n");


		TextView playView = new TextView(this);
		playView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		playView.setTextColor(0xffeeeeee);
		
		
		playView.setText("Joaca Faza:");
		
		TextView playView2 = new TextView(this);
		playView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		playView2.setTextColor(0xffaaaaaa);
	
		playView2.setText("Faza de joc incepe cu jucatorul de a comerciantului st\u00c3\u00a2nga select\u00c3\u00a2nd orice carte din m\u00c3\u00a2na lor. Fiecare jucator, apoi urmeaza o carte de joc de aceeasi culoare, daca este posibil, cu cea mai mare carte c\u00c3\u00a2stigatoare truc. Daca un jucator nu are carti de aceeasi culoare se pot debarasa fie o carte de nedorit sau a reda un atu. Costum Trump este indicat \u00c3\u00aentr-o cutie \u00c3\u00aen partea de sus-dreapta a ecranului. Atuuri au efectul de a bate costum dus si o data unul este jucat de cel mai mare atu c\u00c3\u00a2stiga truc. C\u00c3\u00a2stigatorul truc \u00c3\u00aencepe apoi urmatorul truc prin selectarea din nou orice carte din m\u00c3\u00a2na lor. \u00c3\u017dn cazul \u00c3\u00aen care \"NT\" este afisat \u00c3\u00aen zona de Trumps nu sunt atuuri \u00c3\u00aen aceasta m\u00c3\u00a2na. Atuuri urmati secventa spade, inimi, cluburi, diamante, nici atuuri.\n\n");
		
		TextView scoringView = new TextView(this);
		scoringView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		scoringView.setTextColor(0xffeeeeee);
		
		
		scoringView.setText("Scoring:");
		
		TextView scoringView2 = new TextView(this);
		scoringView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		scoringView2.setTextColor(0xffaaaaaa);
	
		scoringView2.setText("Dupa ce mana este terminat fiecare jucator este dat 1 punct pentru fiecare truc au c\u00c3\u00a2stigat si o suplimentare de 10 de puncte \u00c3\u00aen cazul \u00c3\u00aen care a c\u00c3\u00a2stigat ca trucuri de multe ar fi ele oferta. Scorul-foaie se afiseaza cu numarul de carti \u00c3\u00aen m\u00c3\u00a2na, \u00c3\u00aen coloana din st\u00c3\u00a2nga, mai mult si scorurile de jucatori \u00c3\u00aen masura \u00c3\u00aen coloanele ramase.\n\n ");

		TextView interfaceView = new TextView(this);
		interfaceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		interfaceView.setTextColor(0xffeeeeee);
		
		
		interfaceView.setText("Interfata:");
		
		TextView interfaceView2 = new TextView(this);
		interfaceView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		interfaceView2.setTextColor(0xffaaaaaa);
	
		interfaceView2.setText("Cartile \u00c3\u00aen m\u00c3\u00a2na sunt afisate \u00c3\u00aen partea de jos a ecranului si selectati pe care sa joace de ao atinge. Daca aveti o multime de carti \u00c3\u00aen m\u00c3\u00a2na ta nu va fi de 2 linii de carduri pentru a face alegerea mai usoara. Top box-st\u00c3\u00a2nga a ecranului indica numarul de carti \u00c3\u00aen m\u00c3\u00a2na si c\u00c3\u00a2t de mult de licitare este de peste numarul posibil (+) sau sub (-). Dealer curent este indicata printr-un \"D\", \u00c3\u00aentr-un cerc portocaliu \u00c3\u00aen zona lor de jucator. Uneori, in timpul carti de joc vor fi acoperite de alte carduri de jucat pe partea de sus, \u00c3\u00aen cazul \u00c3\u00aen care acest lucru se \u00c3\u00aent\u00c3\u00a2mpla atinge suprafata de joc va afisa cartile din truc actual, \u00c3\u00aen ordinea de joc. \u00c3\u017dn cazul \u00c3\u00aen care cartile sunt jucate prea repede si ai pierdut oricare dintre ele atinge suprafata de joc a c\u00c3\u00a2stigatorului truc va afisa toate cartile \u00c3\u00aen truc ultima \u00c3\u00aen ordinea de joc. \n\n");

		TextView controlView = new TextView(this);
		controlView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		controlView.setTextColor(0xffeeeeee);
		
		
		controlView.setText("Dispozitiv de control:");
		
		TextView controlView2 = new TextView(this);
		controlView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		controlView2.setTextColor(0xffaaaaaa);
	
		controlView2.setText("Apas\u00c3\u00a2nd butonul \"MENU\" pe dispozitivul dvs. ofera optiuni pentru citirea acestor instructiuni, schimbarea numelui de jucator si o caseta despre. Apas\u00c3\u00a2nd butonul \"\u00c3\u017dnapoi\" de pe dispozitivul dvs. va anula, fie de exemplu, fereastra curenta instructiuni sau lucrari de arta, sau va va aduce \u00c3\u00aenapoi la ecranul de titlu. Daca va aflati la ecranul de titlu mijlocul joc aveti posibilitatea sa selectati \"Reluare Joc\", pentru a relua exact unde ati ramas. Puteti face acest lucru daca \u00c3\u00aenchideti si reporniti aplicatia de asemenea.\n\n");
		
		TextView typeView = new TextView(this);
		typeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		typeView.setTextColor(0xffeeeeee);
		
		
		typeView.setText("Tipuri de joc:");
		
		TextView typeView2 = new TextView(this);
		typeView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		typeView2.setTextColor(0xffaaaaaa);
	
		typeView2.setText("\u00c3\u017dn cazul \u00c3\u00aen care tipul de joc este \"Descendent\", numarul de carti \u00c3\u00aen m\u00c3\u00a2na va \u00c3\u00aencepe de la maxima posibila pentru numarul de jucatori si va scadea cu 1 fiecare m\u00c3\u00a2na cu m\u00c3\u00a2na finala const\u00c3\u00a2nd din 1 carte pentru fiecare. \u00c3\u017dn cazul \u00c3\u00aen care tipul de joc este \"\u00c3\u017dn jos si sus\", m\u00c3\u00a2inile va scadea ca, \u00c3\u00aen ordinea descrescatoare merge apoi din nou p\u00c3\u00a2na la valoarea maxima. \u00c3\u017dn cazul \u00c3\u00aen care tipul de joc este \"Maxim\" Jocul va consta din 10 maini, toate cu numarul maxim posibil de carduri.\n\n");
		
		TextView romanianView = new TextView(this);
		romanianView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		romanianView.setTextColor(0xffeeeeee);
		
		
		romanianView.setText("Rom\u00c3\u00a2na Whist:");
		
		TextView romanianView2 = new TextView(this);
		romanianView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		romanianView2.setTextColor(0xffaaaaaa);
	
		romanianView2.setText("Whist rom\u00c3\u00a2nesc este o variatie pe whist contractului \u00c3\u00aen cazul \u00c3\u00aen care doar cartile de top sunt utilizate pentru a face 8 pe jucator de exemplu, 3 jucatori doar A, R, D, V, 10, 9 sunt folosite. Numarul de carti \u00c3\u00aen m\u00c3\u00a2na \u00c3\u00aencepe de la 1 si nu este 1 rotund ca pe acest jucator, apoi numarul de carduri creste cu 1 de fiecare runda la 8, atunci nu este de 1 runda de 8 pentru fiecare jucator. \u00c3\u017dn cele din urma numarul de carduri scade \u00c3\u00aenapoi la 1 si apoi aici este 1 runda din nou pe jucator. \u00c3\u017dn cartile pe versiunea \u00c3\u00aencepe la 8, mergeti la 1, apoi \u00c3\u00aenapoi la 8. Atuuri sunt decise prin rotirea cartea de deasupra, dupa afacere. Daca aveti un atu si nu sunt atuuri conduce trebuie sa joci atu. \u00c3\u017dn cazul \u00c3\u00aen care numarul de carduri este de 8, atunci nu exista atuuri. Fiecare jucator numarul de trucuri au liciteze, plus 5 \u00c3\u00aen cazul \u00c3\u00aen care fac contractul. \u00c3\u017dn cazul \u00c3\u00aen care contractul de dor de deducere 1 pentru fiecare truc de peste sau sub. Datorita acestei metode de punctare diferite de rating player-ul dvs. este afectata joaca whist rom\u00c3\u00a2nesc, desi sunt 8 mese mari Scorul pentru scorurile de top. Puteti vedea cardul utilizat pentru a determina atuuri prin atingerea zonei atu dreapta sus a ecranului. Ai scor +/- 5 puncte pentru c\u00c3\u00a2\u00c8\u2122tigarea/pierderea 5 m\u00c3\u00a2ini consecutive.\n\n");
		
		TextView ohhellView = new TextView(this);
		ohhellView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		ohhellView.setTextColor(0xffeeeeee);
		
		
		ohhellView.setText("Oh Hell:");
		
		TextView ohhellView2 = new TextView(this);
		ohhellView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		ohhellView2.setTextColor(0xffaaaaaa);
	
		ohhellView2.setText("\"Oh Hell\" este o varianta de whist contract similar la tipul de joc \"Jos & Up\", \u00c3\u00aen cazul \u00c3\u00aen care sunt atuuri decis prin rotirea peste cartea de deasupra. Puteti vedea cardul exacta utilizata pentru a determina atuuri prin atingerea zonei atu dreapta sus a ecranului. M\u00c3\u00a2inile \u00c3\u00aencep de la 10 carti, cu exceptia 6 jucatori care \u00c3\u00aencep de la 8. Varianta \"Reverse\" \u00c3\u00aencepe de la 1, merge pana la maxim, apoi din nou la 1. Evaluarea dvs. de jucator este afectata de joc \"Oh Hell\", dar nu \"Reverse Oh Hell\", datorita m\u00c3\u00a2inile \u00c3\u00aencep\u00c3\u00a2nd de la 1.\n\n");
		
		TextView highView = new TextView(this);
		highView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		highView.setTextColor(0xffeeeeee);
		
		
		highView.setText("Scoruri mari:");
		
		TextView highView2 = new TextView(this);
		highView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		highView2.setTextColor(0xffaaaaaa);
	
		highView2.setText("Scorurile mari sunt afisate prin selectarea acestei optiuni din ecranul de titlu. Tu Aparatul va \u00c3\u00aencerca sa se conecteze la Internet pentru a descarca cele mai recente scoruri. Nu se face conexiunea la internet \u00c3\u00aen timpul jocului normal. Primul tabel scor mare este lista de jucatori de top evaluat. Evaluarea dvs. este actualizat ori de c\u00c3\u00a2te ori ati terminat o m\u00c3\u00a2na \u00c3\u00aen functie de pozitia dumneavoastra pentru acea m\u00c3\u00a2na. Ea nu poate merge mai mica dec\u00c3\u00a2t valoarea de pornire de 1000. Evaluari sunt mai greu de a \u00c3\u00aembunatati la multipli de 10000. Daca te-ai lasat din mijlocul m\u00c3\u00a2na Evaluarea este ajustata ca daca ai pierdut o parte, este restaurata daca relua jocul. Celelalte tabele afiseaza cele mai bune scoruri pentru fiecare tip de joc, sunt 28 din aceste tabele \u00c3\u00aen total.\n\n");
		
		TextView multiView = new TextView(this);
		multiView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		multiView.setTextColor(0xffeeeeee);
		
		
		multiView.setText("Multiplayer:");
		
		TextView multiView2 = new TextView(this);
		multiView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		multiView2.setTextColor(0xffaaaaaa);
	
		multiView2.setText("Jocuri multiplayer sunt \u00c3\u00aemp\u00c4\u0192r\u00c8\u203aite \u00c3\u00aen 3 categorii. \"Waiting For Players:\" se \u00c3\u00aen\u00c8\u203aelege jocul nu a \u00c3\u00aenceput, \"Joinable Games:\" se \u00c3\u00aen\u00c8\u203aelege jocul a \u00c3\u00aenceput, dar nu are spatiu pentru tine, dac\u00c4\u0192 v\u00c4\u0192 al\u00c4\u0192tura\u00c8\u203ai va prelua de la calculator. \"Full Games:\" \u00c3\u00aenseamn\u00c4\u0192 c\u00c4\u0192 nu se poate al\u00c4\u0192tura acest joc. Joaca este acela\u00c8\u2122i ca \u00c8\u2122i single-player, cu excep\u00c8\u203aia acum ave\u00c8\u203ai time-out pentru r\u00c3\u00a2ndul t\u00c4\u0192u. Pute\u00c8\u203ai mesaj al\u00c8\u203ai juc\u00c4\u0192tori, f\u00c4\u0192c\u00c3\u00a2nd clic pe \"Chat\" buton. Dac\u00c4\u0192 v\u00c4\u0192 crea\u00c8\u203ai un joc pute\u00c8\u203ai \u00c3\u00aencepe jocul cu 2 sau mai mul\u00c8\u203ai juc\u00c4\u0192tori.Computerul va lua o parte din ceilalti jucatori. Dac\u00c4\u0192 v\u00c4\u0192 al\u00c4\u0192tura\u00c8\u203ai un joc care nu a \u00c3\u00aenceput \u00c3\u00aenc\u00c4\u0192 nu pute\u00c8\u203ai porni jocul. Numerele din paranteze, dup\u00c4\u0192 numele jocului indic\u00c4\u0192 m\u00c3\u00a2na curent\u00c4\u0192 \u00c8\u2122i num\u00c4\u0192rul total de m\u00c3\u00a2ini pentru acest joc. Dac\u00c4\u0192 v\u00c4\u0192 e dor de 3 ture la rand din cauza time-out va fi pornit sistemul de joc.\n\n");
		
		TextView multiScoreView = new TextView(this);
		multiScoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		multiScoreView.setTextColor(0xffeeeeee);
		
		
		multiScoreView.setText("Multiplayer Evaluari.");
		
		TextView multiScoreView2 = new TextView(this);
		multiScoreView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		multiScoreView2.setTextColor(0xffaaaaaa);
	
		multiScoreView2.setText("Evalu\u00c4\u0192ri multiplayer sunt acelea\u00c8\u2122i ca pentru jocul solo, cu excep\u00c8\u203aia rezultatelor la numai \u00c3\u00aempotriva num\u00c4\u0192r\u00c4\u0192toarea real\u00c4\u0192 jucatori. Evaluarea dvs. este actualizat dup\u00c4\u0192 fiecare m\u00c3\u00a2n\u00c4\u0192, dac\u00c4\u0192 a\u00c8\u203ai \u00c3\u00aenceput \u00c8\u2122i terminat m\u00c3\u00a2n\u00c4\u0192. Evalu\u00c4\u0192ri nu sunt mai greu de a \u00c3\u00aembun\u00c4\u0192t\u00c4\u0192\u00c8\u203ai la valori mai mari. Exist\u00c4\u0192, de asemenea, o medie de victorie \"Win Avg\" valoarea bazat\u00c4\u0192 pe dosarul t\u00c4\u0192u, acest lucru este, de asemenea, actualizat\u00c4\u0192 dup\u00c4\u0192 fiecare m\u00c3\u00a2n\u00c4\u0192. \u00c3\u017dn cazul \u00c3\u00aen care acest lucru este pozitiv, inseamna ca ai castigat mai multe m\u00c3\u00a2ini dec\u00c3\u00a2t le-a\u00c8\u203ai pierdut. Ai nevoie pentru a finaliza 1000 de m\u00c3\u00a2ini pentru a avea o medie victorie valid\u00c4\u0192. L\u00c4\u0192s\u00c3\u00a2nd o m\u00c3\u00a2n\u00c4\u0192 \u00c3\u00aen mijlocul va ajusta evalu\u00c4\u0192ri ca \u00c8\u2122i cum \u00c8\u203ai-ai pierdut m\u00c3\u00a2na. Dac\u00c4\u0192 face\u00c8\u203ai clic pe \"Evalu\u00c4\u0192ri\" aduce la lista tot timpul, f\u00c4\u0192c\u00c3\u00a2nd clic pe \"Online\" filtre de aceea\u00c8\u2122i list\u00c4\u0192 de juc\u00c4\u0192tori online.\n\n\n");
		
		// Only this view is built from HTML, so the mailto anchor becomes a clickable link.
		TextView contactView = new TextView(this);
		contactView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize * 1.0f);
		// Html.fromHtml treats the trailing \n characters as ordinary whitespace, so they add no
		// spacing here, unlike in the plain-text sections.
		contactView.setText(Html.fromHtml(
                "Orice comentarii sau sugestii va rugam sa contactati: <a href=\"mailto:feedback@mail.example\">feedback@mail.example</a>\n\n\n"));
		contactView.setTextColor(0xffaaaaaa);
		// Without LinkMovementMethod the link is drawn but does nothing when tapped.
		contactView.setMovementMethod(LinkMovementMethod.getInstance());
    	
    	// The order of the addView calls sets the on-screen order, always heading then body for
    	// each section, with the contact line last. A new section needs both of its views added
    	// here, next to each other.
    	linearLayout.addView(descriptionView);
    	linearLayout.addView(descriptionView2);
    	linearLayout.addView(bidView);
    	linearLayout.addView(bidView2);
    	linearLayout.addView(playView);
    	linearLayout.addView(playView2);
    	linearLayout.addView(scoringView);
    	linearLayout.addView(scoringView2);
    	linearLayout.addView(interfaceView);
    	linearLayout.addView(interfaceView2);
    	linearLayout.addView(controlView);
    	linearLayout.addView(controlView2);
    	linearLayout.addView(typeView);
    	linearLayout.addView(typeView2);
    	linearLayout.addView(romanianView);
    	linearLayout.addView(romanianView2);
    	linearLayout.addView(ohhellView);
    	linearLayout.addView(ohhellView2);
    	linearLayout.addView(highView);
    	linearLayout.addView(highView2);
    	linearLayout.addView(multiView);
    	linearLayout.addView(multiView2);
    	linearLayout.addView(multiScoreView);
    	linearLayout.addView(multiScoreView2);
    	linearLayout.addView(contactView);
    	// setPadding takes pixels, not dip, so this inset looks smaller on denser screens. It pads
    	// the content inside the scroll area.
    	linearLayout.setPadding(4, 2, 2, 2);
    	
    	// The layout must be fully built before it is placed in the ScrollView, and the ScrollView
    	// must be set on the builder before create(). Any view set on the builder after create()
    	// would not appear in this dialog.
    	scrollView.addView(linearLayout);
    	builder.setView(scrollView);
    	AlertDialog dialog = builder.create();
    	dialog.show();
    }
}
