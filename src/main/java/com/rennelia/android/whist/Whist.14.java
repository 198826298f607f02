package com.rennelia.android.whist;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Activity that hosts the game and builds the instructions dialog.
 */
public class Whist extends Activity {

	/**
	 * Must be set before InstructionsPL runs, because that method reads mPlayers from it without a
	 * null check on the thread itself.
	 */
	private WhistView.WhistThread mWhistThread;
	/**
	 * Picks the instructions text size: 16 dip when true, 12 dip otherwise.
	 */
	public  boolean  large_screen;
	

	/** Shows the Polish instructions in a scrollable dialog. */
	public void InstructionsPL() {
		
		// The builder is created before the guard, so an early return only drops it and no dialog
		// appears.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// With no players set up, the method returns quietly and shows nothing.
		if(mWhistThread.mPlayers == null)
			return;
		
		// A custom title view is used so the title can have its own colors, size and padding,
		// which a plain title string would not allow.
		TextView title_tv = new TextView(this);
	       title_tv.setTextColor(0xffeeeeee);
	       title_tv.setBackgroundColor(0xff444444);
	       // Title size is in dip, so it scales with screen density like the body text.
	       title_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
	       title_tv.setText("Instrukcje");
	       title_tv.setPadding(4,0,0,0);
		builder.setCustomTitle(title_tv);
		// Cancelable, so the Back key or a tap outside closes the dialog.
		builder.setCancelable(true);

		// A ScrollView takes exactly one direct child, so all text views go into the vertical
		// LinearLayout l1 and only l1 is added to the scroll view.
		ScrollView scroll = new ScrollView(this);
		LinearLayout l1 = new LinearLayout(this);
		l1.setOrientation(LinearLayout.VERTICAL);
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Shared by every body and heading view, so all sections change size together.
		float mTextSize = large_screen?16.0f:12.0f;
		 // Views come in pairs: odd-numbered views are headings in the lighter 0xffeeeeee,
		 // even-numbered views are the section bodies in the dimmer 0xffaaaaaa.
		 TextView text1 = new TextView(this);
		 	text1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text1.setTextColor(0xffeeeeee);
		 	text1.setText("Opis:");
		 TextView text2 = new TextView(this);
		 	text2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text2.setTextColor(0xffaaaaaa);
		 	// Each body ends with two newlines, which leave the blank gap before the next heading;
		 	// without them the sections would run together.
		 	text2.setText("Whist umowa to gra karciana, w kt\u00c3\u00b3rej grasz przeciwko 5/02 przeciwnik\u00c3\u00b3w AI. Grasz o standardowej talii kart do gry. Gra sk\u00c5\u201aada si\u00c4\u2122 z 2 etap\u00c3\u00b3w.\n\n");
		 TextView text3 = new TextView(this);
		 	text3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text3.setTextColor(0xffeeeeee);
		 	text3.setText("Licytowanie fazie:");
		 TextView text4 = new TextView(this);
		 	text4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text4.setTextColor(0xffaaaaaa);
		 	text4.setText("Faza licytacji jest, gdzie ka\u00c5\u00bcdy gracz wybiera liczb\u00c4\u2122 sztuczek My\u00c5\u203al\u00c4\u2026, \u00c5\u00bce wygra w tym rozdaniu. Wybra\u00c4\u2021 stawk\u00c4\u2122 przez u\u00c5\u00bcycie przycisk\u00c3\u00b3w kupna. Naci\u00c5\u203ani\u00c4\u2122cie \"Bid Other\" wywo\u00c5\u201auje wy\u00c5\u00bcsze stawki ni\u00c5\u00bc te wy\u00c5\u203awietlane.Ostatnim graczem licytowa\u00c4\u2021 nie mog\u00c4\u2026 licytowa\u00c4\u2021 do ca\u00c5\u201akowite oferty r\u00c3\u00b3wna liczbie kart w r\u00c4\u2122ku. To nie jest tak, wszyscy gracze s\u00c4\u2026 w stanie wygra\u00c4\u2021 jak najwi\u00c4\u2122cej sztuczek jak oferty.Oferta numer reprezentuje dok\u00c5\u201aadn\u00c4\u2026 liczb\u00c4\u2122 sztuczek, \u00c5\u00bce gracz my\u00c5\u203ali, \u00c5\u00bce nie wygra najni\u00c5\u00bcsz\u00c4\u2026 liczb\u00c4\u2122 trik\u00c3\u00b3w ich zdaniem b\u00c4\u2122d\u00c4\u2026 wygrywa\u00c4\u2021.\n\n");
		 TextView text5 = new TextView(this);
		 	text5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text5.setTextColor(0xffeeeeee);
	    	text5.setText("Zagraj Phase:");
		 TextView text6 = new TextView(this);
		 	text6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text6.setTextColor(0xffaaaaaa);
		 	text6.setText("Faza gra rozpoczyna si\u00c4\u2122 od gracza do dealera lewo wybieraj\u00c4\u2026c dowoln\u00c4\u2026 kart\u00c4\u2122 z r\u00c4\u2122ki. Ka\u00c5\u00bcdy gracz, potem nast\u00c4\u2122puje graj\u00c4\u2026c karty w tym samym kolorze, je\u00c5\u203ali to mo\u00c5\u00bcliwe z najwy\u00c5\u00bcsz\u00c4\u2026 kart\u00c4\u2026 wygran\u00c4\u2026 spraw\u00c4\u2122. Je\u00c5\u203ali gracz nie ma kart w tym samym kolorze mog\u00c4\u2026 albo odrzuci\u00c4\u2021 niechciane karty lub zagra\u00c4\u2021 atu.Kolor atutowy jest wskazany w polu po prawej g\u00c3\u00b3rnej cz\u00c4\u2122\u00c5\u203aci ekranu. Trumps skutkuje pokonuj\u00c4\u2026c doprowadzi\u00c5\u201aa garnitur i raz jeden odgrywa najwy\u00c5\u00bcszy atut wygrywa spraw\u00c4\u2122. Zwyci\u00c4\u2122zca sztuczka nast\u00c4\u2122pnie rozpoczyna kolejn\u00c4\u2026 sztuczk\u00c4\u2122 by ponownie wybieraj\u00c4\u2026c dowoln\u00c4\u2026 kart\u00c4\u2122 z r\u00c4\u2122ki. Je\u00c5\u203ali \"NT\" jest wy\u00c5\u203awietlana w obszarze Trumps nie istniej\u00c4\u2026 atuty w tej r\u00c4\u2122ce. Trumps przestrzega\u00c4\u2021 sekwencji pik, kier, trefl, karo, nie przebija.\n\n");
		 TextView text7 = new TextView(this);
		 	text7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text7.setTextColor(0xffeeeeee);
	    	text7.setText("Punktacja:");
		 TextView text8 = new TextView(this);
		 	text8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text8.setTextColor(0xffaaaaaa);
		 	text8.setText("Po zako\u00c5\u201eczeniu r\u00c4\u2122ki ka\u00c5\u00bcdy gracz otrzymuje 1 punkt za ka\u00c5\u00bcdy trik wygrali i dodatkowo 10 punkt\u00c3\u00b3w, kt\u00c3\u00b3re zdoby\u00c5\u201a jak najwi\u00c4\u2122cej sztuczek, poniewa\u00c5\u00bc stawka.Wynik arkuszy jest wy\u00c5\u203awietlana wraz z liczb\u00c4\u2026 kart w d\u00c5\u201aoni w najdalszej kolumny lewej i zdob\u00c4\u2122dzie zawodnik\u00c3\u00b3w dotychczas w pozosta\u00c5\u201aych kolumnach.\n\n");
		 TextView text9 = new TextView(this);
		 	text9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text9.setTextColor(0xffeeeeee);
	    	text9.setText("Interfejs:");
		 TextView text10 = new TextView(this);
		 	text10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text10.setTextColor(0xffaaaaaa);
	    	text10.setText("Karty w r\u00c4\u2122ku s\u00c4\u2026 wy\u00c5\u203awietlane na dole ekranu i wybra\u00c4\u2021, kt\u00c3\u00b3ry z nich gra\u00c4\u2021 przez dotkni\u00c4\u2122cie. Je\u00c5\u203ali masz du\u00c5\u00bco kart w d\u00c5\u201aoni b\u00c4\u2122d\u00c4\u2026 2 linie kart u\u00c5\u201aatwi\u00c4\u2021 wyb\u00c3\u00b3r.Box lewej g\u00c3\u00b3rnej ekranu pokazuje liczb\u00c4\u2122 kart w r\u00c4\u2122ce i jak wiele licytacji jest ponad mo\u00c5\u00bcliwej liczby (+) lub pod (-).Pr\u00c4\u2026d dealer jest oznaczony liter\u00c4\u2026 'D' w pomara\u00c5\u201eczowym okr\u00c4\u2122gu w ich okolicy gracza. Czasami podczas kart Play b\u00c4\u2122dzie zas\u00c5\u201aoni\u00c4\u2122te przez inne karty grali na g\u00c3\u00b3rze, je\u00c5\u203ali dzieje si\u00c4\u2122 to dotykaj\u00c4\u2026c zabaw wy\u00c5\u203awietla karty w bie\u00c5\u00bc\u00c4\u2026cej lewie w kolejno\u00c5\u203aci gry. Je\u00c5\u203ali karty s\u00c4\u2026 odtwarzane za szybko i przegapi\u00c5\u201ae\u00c5\u203a kt\u00c3\u00b3ry\u00c5\u203a z nich dotyka placu zabaw na zwyci\u00c4\u2122zc\u00c4\u2122 podst\u00c4\u2122p wy\u00c5\u203awietli wszystkie karty w ostatnim triku w kolejno\u00c5\u203aci gry.\n\n");
		 TextView text11 = new TextView(this);
		 	text11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text11.setTextColor(0xffeeeeee);
	    	text11.setText("Sterowanie urz\u00c4\u2026dzenia:");
		 TextView text12 = new TextView(this);
		 	text12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text12.setTextColor(0xffaaaaaa);
	    	text12.setText("Naci\u00c5\u203ani\u00c4\u2122ciu przycisku \"Menu\" przycisk na urz\u00c4\u2026dzeniu daje mo\u00c5\u00bcliwo\u00c5\u203aci zapoznania si\u00c4\u2122 z instrukcj\u00c4\u2026, zmiana nazwy gracza oraz o polu. Naci\u00c5\u203ani\u00c4\u2122cie \"Powr\u00c3\u00b3t\" przycisk na urz\u00c4\u2026dzeniu b\u00c4\u2122dzie albo anulowa\u00c4\u2021 bie\u00c5\u00bc\u00c4\u2026ce np. okna instrukcje, lub spowoduje powr\u00c3\u00b3t do ekranu tytu\u00c5\u201aowego. Je\u00c5\u203ali znajdziesz si\u00c4\u2122 na ekranie tytu\u00c5\u201aowym po\u00c5\u201aowie gry mo\u00c5\u00bcna wybra\u00c4\u2021 \"Wznowienie gry\", aby wznowi\u00c4\u2021 dok\u00c5\u201aadnie tam, gdzie je pozostawiono. Mo\u00c5\u00bcna to zrobi\u00c4\u2021, je\u00c5\u203ali zamkn\u00c4\u2026\u00c4\u2021 aplikacj\u00c4\u2122 i uruchomi\u00c4\u2021 ponownie, jak r\u00c3\u00b3wnie\u00c5\u00bc.\n\n");
		 TextView text13 = new TextView(this);
		 	text13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text13.setTextColor(0xffeeeeee);
	    	text13.setText("Rodzaje gier:");
		 TextView text14 = new TextView(this);
		 	text14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text14.setTextColor(0xffaaaaaa);
	    	text14.setText("Je\u00c5\u203ali gra jest typu \"Descending\" liczba kart w r\u00c4\u2122ku rozpocznie si\u00c4\u2122 maksymalnego poziomu dla wybranej liczby graczy i zmniejszy si\u00c4\u2122 o 1 ka\u00c5\u00bcdej strony z ko\u00c5\u201ecowym strony sk\u00c5\u201aadaj\u00c4\u2026cej si\u00c4\u2122 z 1 karty ka\u00c5\u00bcda. Je\u00c5\u203ali gra jest typu \"Down & Up\" r\u00c4\u2122ce zmniejszy jak opadaj\u00c4\u2026ce potem wr\u00c3\u00b3ci\u00c4\u2021 do warto\u00c5\u203aci maksymalnej. Je\u00c5\u203ali gra jest typu \"Maximum\" Gra sk\u00c5\u201aada si\u00c4\u2122 z 10 r\u00c4\u2026k wszystko o maksymalnej mo\u00c5\u00bcliwej liczby kart.\n\n");
		 TextView text15 = new TextView(this);
		 	text15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text15.setTextColor(0xffeeeeee);
	    	text15.setText("Rumu\u00c5\u201eski Whist:");
		 TextView text16 = new TextView(this);
		 	text16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text16.setTextColor(0xffaaaaaa);
	    	text16.setText("Rumu\u00c5\u201eski wist jest odmian\u00c4\u2026 wista kontraktowego, gdzie tylko najlepsze karty s\u00c4\u2026 u\u00c5\u00bcywane do 8 graczy, np. za Tylko 3 graczy, K, Q, J 10,9 stosuje.Liczba kart w r\u00c4\u2122ce zaczyna si\u00c4\u2122 od 1 i jest 1 runda jak to na gracza, a liczba kart wzrasta o 1 ka\u00c5\u00bcdej rundzie do 8, to nie jest 1 runda 8 dla ka\u00c5\u00bcdego gracza. Wreszcie liczba kart spada z powrotem do 1, a nast\u00c4\u2122pnie jest 1 runda ponownie na gracza. W d\u00c5\u201au\u00c5\u00bcszej wersji karty zaczynaj\u00c4\u2026 si\u00c4\u2122 8, przejd\u00c5\u00ba do 1, a nast\u00c4\u2122pnie z powrotem do 8. Atuty s\u00c4\u2026 ustalane przez obr\u00c3\u00b3cenie g\u00c3\u00b3rnej karty po rozdaniu. Je\u00c5\u203ali masz atutem i atuty nie s\u00c4\u2026 prowadzone musisz gra\u00c4\u2021 tr\u00c4\u2026by. Je\u00c5\u00bceli liczba kart jest 8 to nie ma atuty. Ka\u00c5\u00bcdy gracz otrzymuje szereg sztuczek oni licytuj\u00c4\u2026 plus 5, je\u00c5\u00bceli dokonaj\u00c4\u2026 zam\u00c3\u00b3wienia. W przypadku pomini\u00c4\u2122cia umowa odliczy\u00c4\u2021 1 dla ka\u00c5\u00bcdego triku na lub pod. Ze wzgl\u00c4\u2122du na to innego sposobu punktacji Twoja ocena gry gracz nie ma wp\u00c5\u201aywu rumu\u00c5\u201eskiego wista, chocia\u00c5\u00bc istnieje 8 wysokie sto\u00c5\u201ay wynik dla najlepszych wynik\u00c3\u00b3w. Mo\u00c5\u00bcna zobaczy\u00c4\u2021 kart\u00c4\u2122 u\u00c5\u00bcyt\u00c4\u2026 do okre\u00c5\u203alenia medal dotykaj\u00c4\u2026c obszarowi Trump g\u00c3\u00b3rn\u00c4\u2026 prawo ekranie. Zdobywasz + / - 5 punkt\u00c3\u00b3w za wygran\u00c4\u2026 / trac\u00c4\u2026c 5 rozda\u00c5\u201e z rz\u00c4\u2122du.\n\n");
		 TextView text17 = new TextView(this);
		 	text17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text17.setTextColor(0xffeeeeee);
	    	text17.setText("Oh Hell:");
		 TextView text18 = new TextView(this);
		 	text18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text18.setTextColor(0xffaaaaaa);
	    	text18.setText("\"Oh Hell\" jest odmian\u00c4\u2026 wista umowy podobny do typu gry \"Down & Up\", gdzie przebija decyduje przewracaj\u00c4\u2026c pierwsz\u00c4\u2026 kart\u00c4\u2122. Mo\u00c5\u00bcesz zobaczy\u00c4\u2021 dok\u00c5\u201aadn\u00c4\u2026 kart\u00c4\u2122 u\u00c5\u00bcyt\u00c4\u2026 do okre\u00c5\u203alenia medal dotykaj\u00c4\u2026c obszarowi Trump g\u00c3\u00b3rn\u00c4\u2026 prawo ekranie. R\u00c4\u2122ce zaczynaj\u00c4\u2026 si\u00c4\u2122 10 kart, z wyj\u00c4\u2026tkiem 6 graczy, kt\u00c3\u00b3ry zaczyna si\u00c4\u2122 o 8.\"Reverse\" wariant zaczyna si\u00c4\u2122 od 1, idzie do maksimum, a nast\u00c4\u2122pnie z powrotem do 1. Twoja ocena gracza wp\u00c5\u201aywa gra \"Oh Hell\" ale \"Reverse Oh Hell\" z powodu r\u00c4\u2026k startowych w 1.\n\n");
		 TextView text19 = new TextView(this);
		 	text19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text19.setTextColor(0xffeeeeee);
	    	text19.setText("Najlepsze wyniki:");
		 TextView text20 = new TextView(this);
		 	text20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text20.setTextColor(0xffaaaaaa);
	    	text20.setText("Wysokie wyniki s\u00c4\u2026 wy\u00c5\u203awietlane po wybraniu tej opcji na ekranie tytu\u00c5\u201aowym. Jeste\u00c5\u203a Urz\u00c4\u2026dzenie spr\u00c3\u00b3buje po\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 si\u00c4\u2122 z Internetem, aby pobra\u00c4\u2021 najnowsze wyniki. Brak po\u00c5\u201a\u00c4\u2026czenia z Internetem odbywa si\u00c4\u2122 w trakcie normalnej gry. Pierwsza du\u00c5\u00bca tabela wynik jest lista najwy\u00c5\u00bcej ocenianych pi\u00c5\u201akarzy. Twoja ocena jest aktualizowana, gdy sko\u00c5\u201eczysz r\u00c4\u2122k\u00c4\u2122 na podstawie pozycji dla tej strony. Nie mo\u00c5\u00bce si\u00c4\u2122 ni\u00c5\u00bcsza od warto\u00c5\u203aci pocz\u00c4\u2026tkowej 1000. Opinie s\u00c4\u2026 trudniejsze do poprawienia w wielokrotno\u00c5\u203aci 10000. Je\u00c5\u203ali wyjdziesz z po\u00c5\u201aowy r\u00c4\u2122ka twoja ocena jest regulowana tak, jakby\u00c5\u203a straci\u00c5\u201a r\u00c4\u2122k\u00c4\u2122, zostanie przywr\u00c3\u00b3cony, je\u00c5\u203ali wznowi\u00c4\u2021 gr\u00c4\u2122. Pozosta\u00c5\u201ae stoliki wy\u00c5\u203awietli\u00c4\u2021 najlepsze wyniki dla ka\u00c5\u00bcdego typu gry s\u00c4\u2026 28 z tych tabel w sumie.\n\n");
		 TextView text21 = new TextView(this);
		 	text21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text21.setTextColor(0xffeeeeee);
	    	text21.setText("Multiplayer:");
		 TextView text22 = new TextView(this);
		 	text22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text22.setTextColor(0xffaaaaaa);
	    	text22.setText("Gry wieloosobowe s\u00c4\u2026 podzielone na 3 kategorie. \"Waiting For Players:\" oznacza, \u00c5\u00bce gra nie rozpocz\u00c4\u2122\u00c5\u201aa \"Joinable Games:\" oznacza, \u00c5\u00bce gra zacz\u00c4\u2122\u00c5\u201aa, ale ma miejsca dla Ciebie, je\u00c5\u203ali do\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 mo\u00c5\u00bcna przej\u00c4\u2026\u00c4\u2021 od komputera. \"Full Games:\" oznacza, \u00c5\u00bce \u00e2\u20ac\u2039\u00e2\u20ac\u2039nie mo\u00c5\u00bce do\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 do tej gry. Play jest taka sama jak dla jednego gracza, z wyj\u00c4\u2026tkiem teraz masz limity czasu na swoj\u00c4\u2026 kolej. Mo\u00c5\u00bcesz wiadomo\u00c5\u203a\u00c4\u2021 innych graczy klikaj\u00c4\u2026c przycisk \"Chat\". Je\u00c5\u203ali tworzysz gr\u00c4\u2122 mo\u00c5\u00bcna rozpocz\u00c4\u2026\u00c4\u2021 gr\u00c4\u2122 z 2 lub \u00e2\u20ac\u2039\u00e2\u20ac\u2039wi\u00c4\u2122cej graczy.Komputer przejmie cz\u00c4\u2122\u00c5\u203a\u00c4\u2021 innych graczy. Je\u00c5\u203ali do\u00c5\u201a\u00c4\u2026czy\u00c4\u2021 do gry, kt\u00c3\u00b3ra jeszcze si\u00c4\u2122 nie rozpocz\u00c4\u2122\u00c5\u201aa nie mo\u00c5\u00bcna rozpocz\u00c4\u2026\u00c4\u2021 gr\u00c4\u2122. Liczby w nawiasach po nazwie gry wskazuj\u00c4\u2026 bie\u00c5\u00bc\u00c4\u2026cy r\u00c4\u2122k\u00c4\u2122 i \u00c5\u201a\u00c4\u2026czn\u00c4\u2026 liczb\u00c4\u2122 r\u00c4\u2026k do tej gry. Je\u00c5\u203ali zauwa\u00c5\u00bcysz 3 obroty z rz\u00c4\u2122du z powodu limitu czasu zostanie uruchomiony z gry.\n\n");
		 TextView text23 = new TextView(this);
		 	text23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text23.setTextColor(0xffeeeeee);
	    	text23.setText("Recenzja Multiplayer:");
		 TextView text24 = new TextView(this);
		 	text24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			text24.setTextColor(0xffaaaaaa);
	    	text24.setText("Ocen Skoki s\u00c4\u2026 takie same, jak dla gry solowej z wyj\u00c4\u2026tkiem tylko wyniki z Realem liczb\u00c4\u2122 graczy. Twoja ocena jest aktualizowany po ka\u00c5\u00bcdej strony, je\u00c5\u203ali rozpocz\u00c4\u2026\u00c5\u201a i zako\u00c5\u201eczy\u00c5\u201a r\u00c4\u2122k\u00c4\u2122. Ocena nie s\u00c4\u2026 trudniejsze do poprawy przy wy\u00c5\u00bcszych warto\u00c5\u203aciach. Istnieje r\u00c3\u00b3wnie\u00c5\u00bc \u00c5\u203arednia wygrana \"Win Avg\" warto\u00c5\u203a\u00c4\u2021 w oparciu o zapis, to jest r\u00c3\u00b3wnie\u00c5\u00bc aktualizowany po ka\u00c5\u00bcdym rozdaniu. Je\u00c5\u203ali jest to pozytywny oznacza to, \u00c5\u00bce wygra\u00c5\u201a wi\u00c4\u2122cej r\u00c4\u2026k ni\u00c5\u00bc masz utracone. Musisz wype\u00c5\u201ani\u00c4\u2021 1000 r\u00c4\u2122ce mie\u00c4\u2021 wa\u00c5\u00bcnej \u00c5\u203aredniej wygra\u00c4\u2021. Zostawiaj\u00c4\u2026c r\u00c4\u2122k\u00c4\u2122 w \u00c5\u203arodku dostosuje swoje oceny, jakby\u00c5\u203a straci\u00c5\u201a r\u00c4\u2122k\u00c4\u2122. Klikni\u00c4\u2122cie \"Recenzja\" wywo\u00c5\u201auje list\u00c4\u2122 wszechczas\u00c3\u00b3w, klikaj\u00c4\u2026c \"Online\" filtry tej samej listy przez graczy online.\n\n\n");

		// Closing contact line, added last so it appears at the bottom of the scrolled text.
		TextView text25 = new TextView(this);
			text25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mTextSize);
			 // Html.fromHtml turns the anchor markup into a clickable span; set as plain text, the
			 // tags would show literally.
			 text25.setText(Html.fromHtml("Wszelkie uwagi i sugestie prosimy kierowa\u00c4\u2021 do: <a href=\"mailto:support@contact.example\">support@contact.example</a>\n\n\n"));
			text25.setTextColor(0xffaaaaaa);
			// Without a LinkMovementMethod the link span is drawn but taps on it do nothing.
			text25.setMovementMethod(LinkMovementMethod.getInstance());

        	 // The order of these calls is the on-screen order, so each heading has to be added
        	 // directly before its body.
        	 l1.addView(text1);
        	 l1.addView(text2);
        	 l1.addView(text3);
        	 l1.addView(text4);
        	 l1.addView(text5);
        	 l1.addView(text6);
        	 l1.addView(text7);
        	 l1.addView(text8);
        	 l1.addView(text9);
        	 l1.addView(text10);
        	 l1.addView(text11);
        	 l1.addView(text12);
        	 l1.addView(text13);
        	 l1.addView(text14);
        	 l1.addView(text15);
        	 l1.addView(text16);
        	 l1.addView(text17);
        	 l1.addView(text18);
        	 l1.addView(text19);
        	 l1.addView(text20);
        	 l1.addView(text21);
        	 l1.addView(text22);
        	 l1.addView(text23);
        	 l1.addView(text24);
        	 l1.addView(text25);
        	// A small padding keeps the text off the dialog edges; the left side gets 4 pixels to
        	// line up with the title padding.
        	l1.setPadding(4,2,2,2);
        	scroll.addView(l1);
        	builder.setView(scroll);
        	// The dialog is tied to this activity, so it must be created and shown on the UI
        	// thread while the activity is alive.
        	AlertDialog d = builder.create();  
       	d.show();		
		
	}
	
}
