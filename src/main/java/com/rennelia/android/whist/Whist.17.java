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
 * Activity hosting the game; this part builds the German instructions dialog on demand. It reads
 * the game thread's player list, so that thread must be assigned before the dialog is requested.
 */
public class Whist extends Activity {

	/**
	 * Read but never assigned in this part; if it is still null when InstructionsDE runs, the
	 * players check throws NullPointerException before any dialog appears.
	 */
	private WhistView.WhistThread mWhistThread;
	/**
	 * Picks the body text size: 16 dip when true, 12 dip otherwise. Headings and body share that
	 * size and differ only by colour.
	 */
	public boolean large_screen = false;

	/**
	 * Builds and shows a scrollable, cancelable dialog with twelve heading and body pairs plus a
	 * contact line. A new dialog is built on every call; nothing is cached or reused.
	 */
	public void InstructionsDE() {

		// The builder is created before the players check, so an early return just discards it
		// without showing anything.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// no dialog until the game thread has its players
		if (mWhistThread.mPlayers == null) {
			// Returning here shows nothing and reports nothing to the caller.
			return;
		}
		// A custom title view replaces the builder's default title so its colour, background and
		// 25 dip size match the body text.
		TextView title = new TextView(this);
		title.setTextColor(0xffeeeeee);
		title.setBackgroundColor(0xff444444);
		// Sizes are in density-independent pixels, so text keeps the same physical size across
		// screen densities.
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		title.setText("Instructions");
		// Only the left edge gets padding (4 px, not dip), so the title text does not touch the
		// dialog border.
		title.setPadding(4, 0, 0, 0);
		builder.setCustomTitle(title);

		// Lets the Back key or a tap outside close the dialog; there is no button to dismiss it.
		builder.setCancelable(true);
		// The content is far taller than a screen, so the column sits inside a ScrollView, which
		// accepts a single direct child.
		ScrollView sv = new ScrollView(this);
		LinearLayout ll = new LinearLayout(this);
		// Vertical so that each heading sits directly above its body text.
		ll.setOrientation(LinearLayout.VERTICAL);
		// Built but never passed to addView, so the children use the LinearLayout's default layout
		// params.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Default body size for normal screens; the large-screen case overrides it below.
		float size = 12;

		if (large_screen)
			size = 16;

		// Headings use the lighter colour (0xffeeeeee) and the bodies the dimmer one (0xffaaaaaa),
		// which is the only thing that marks a line as a heading.
		TextView heading1 = new TextView(this);
		heading1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading1.setTextColor(0xffeeeeee);
		heading1.setText("Beschreibung:");

		TextView textView1 = new TextView(this);
		textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView1.setTextColor(0xffaaaaaa);

		// Each body ends in a blank line, which spaces the sections apart without margins.
		textView1
				.setText("Contract Whist ist ein Kartenspiel, bei dem Sie gegen 2 bis 5 Gegner (K\u00c3\u00bcnstliche Intelligenz oder Online-Mitspieler) spielen. Man benutzt die franz\u00c3\u00b6sische Karten (52 Blatt, ohne Joker). Das Spiel besteht aus 2 Phasen. \n\n");

		TextView heading2 = new TextView(this);
		heading2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading2.setTextColor(0xffeeeeee);
		heading2.setText("Erste Phase: das Reizen");

		TextView textView2 = new TextView(this);
		textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView2.setTextColor(0xffaaaaaa);

		// The text states the rule that the last bidder may not choose the bid that makes all bids
		// sum to the hand size.
		textView2
				.setText("In dieser Phase bestimmt jeder Spieler die Anzahl der Stiche, die er mit dieser Hand zu gewinnen glaubt. Der Spieler links vom Kartengeber ('D' = Dealer) beginnt. Jeder w\u00c3\u00a4hlt sein Gebot durch das Ber\u00c3\u00bchren einer der Tasten, die jeweils eine Vorhersage repr\u00c3\u00a4sentiert.  Mit dem Button  \"Bid Other\" werden weitere m\u00c3\u00b6gliche Vorhersagen angezeigt. Der letzte bietende Spieler kann aber nicht die Stichzahl bieten, bei der die Summe aller Gebote der Anzahl der Karten in der Hand entsprechen w\u00c3\u00bcrde. Hiermit wird erreicht, dass mindestens ein Spieler seine Vorhersage nicht erf\u00c3\u00bcllen kann. Das Gebot stellt die exakte Anzahl der Stiche dar, die der Spieler glaubt zu gewinnen und nicht die Anzahl an Stichen, die er mindestens zu gewinnen gedenkt. \n\n");

		TextView heading3 = new TextView(this);
		heading3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading3.setTextColor(0xffeeeeee);
		heading3.setText("Zweite Phase: das Spielen");

		TextView textView3 = new TextView(this);
		textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView3.setTextColor(0xffaaaaaa);

		textView3
				.setText("Nach dem Reizens spielt der Spieler linker Hand vom Kartengeber zum ersten Stich aus.  Die anderen Spieler folgen im Uhrzeigersinn. Es gilt der Farbzwang, also die Pflicht, die ausgespielte Farbe zu bedienen, sofern man eine Karte der Farbe besitzt. Bei einem Farbenspiel kann ein Spieler gegebenenfalls eine beliebige Farbe abwerfen oder einen Trumpf ausspielen, wenn er die Farbe nicht bedienen kann. Gewinner des Stiches ist derjenige mit der rangh\u00c3\u00b6chsten Karte in der Farbe bzw. mit dem rangh\u00c3\u00b6chsten Trumpf.  Er spielt dann zum n\u00c3\u00a4chsten Stich aus. Wird gerade 'ohne Trumpf' (NT = No Trump) gespielt, dann gibt es keine M\u00c3\u00b6glichkeit zum Trumpfen, es gilt nur die ausgespielte Farbe. \n\n");

		TextView heading4 = new TextView(this);
		heading4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading4.setTextColor(0xffeeeeee);
		heading4.setText("Abrechnung:");

		TextView textView4 = new TextView(this);
		textView4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView4.setTextColor(0xffaaaaaa);

		// Scoring as described here: one point per trick, plus ten more for an exact bid.
		textView4
				.setText("Bei der Abrechnung bekommt ein Spieler je einen Punkt f\u00c3\u00bcr jeden gewonnen Stich. Zus\u00c3\u00a4tzlich bekommt er zehn Punkte, falls sein Gebot zutrifft, d.h. wenn er exakt so viele Stiche wie sein Gebot gemacht hat. In einer Tabelle werden die Ergebnisse aller H\u00c3\u00a4nde und aller Spieler zusammengefasst dargestellt, wobei die Ergebnisse des betroffenen Spielers in der Spalte ganz links zu finden sind. \n\n ");

		TextView heading5 = new TextView(this);
		heading5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading5.setTextColor(0xffeeeeee);
		heading5.setText("Benutzerschnittstelle:");

		TextView textView5 = new TextView(this);
		textView5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView5.setTextColor(0xffaaaaaa);

		textView5
				.setText("Die Karten Ihrer Hand werden an der Unterseite des Bildschirms angezeigt. Durch Ber\u00c3\u00bchrung einer Karte wird diese zum Ausspielen gew\u00c3\u00a4hlt. Zur besseren \u00c3\u0153bersicht k\u00c3\u00b6nnen die Karten in zwei Reihen angezeigt werden, damit die Selektion einfacher ist. Am Bildschirm links oben wird die Anzahl der Karten in dieser Hand angezeigt,darunter ist angegeben, um wie viel die insgesamt m\u00c3\u00b6glichen Stiche  \u00c3\u00bcber- (+) bzw. unterboten (-) wurden. Der Kartengeber wird durch den Buchstaben 'D' (= Dealer) im orangen Kreis in dem Kasten mit seinem Namen gekennzeichnet. Wird eine ausgespielte Karte w\u00c3\u00a4hrend des Spiels durch eine andere verdeckt, kann man sich durch Ber\u00c3\u00bchrung des Spielfeldes die einzelnen Karten des aktuellen Stiches \u00c3\u00bcbersichtlich in der Reihenfolge des Ausspielens anzeigen lassen. Durch Ber\u00c3\u00bchrung des Kastens mit dem Namen des Spielers kann man sich die Karten vom letzten gewonnen Stich dieses Spielers in der Reihenfolge des Ausspielens anzeigen lassen.\n\n");

		TextView heading6 = new TextView(this);
		heading6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading6.setTextColor(0xffeeeeee);
		heading6.setText("Ger\u00c3\u00a4testeuerung");

		TextView textView6 = new TextView(this);
		textView6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView6.setTextColor(0xffaaaaaa);

		textView6
				.setText("Durch Dr\u00c3\u00bccken der 'Men\u00c3\u00bc'-Taste an Ihrem Ger\u00c3\u00a4t werden diverse Funktionen vom System angeboten. So kann man von hier zur 'Anleitung' gelangen, den Spielernamen \u00c3\u00a4ndern,  die Hintergrundgestaltung des Spielfeldes bestimmen oder dieses Spiel bewerten. Das Dr\u00c3\u00bccken der 'Zur\u00c3\u00bcck'-Taste an Ihrem Ger\u00c3\u00a4t verursacht den Abbruch der aktuellen Aktivit\u00c3\u00a4t; das  System leitet Sie zur\u00c3\u00bcck entweder zum vorhergehenden Bildschirm oder zum Hauptmen\u00c3\u00bc. Ist die Taste 'Spiel Fortsetzen' im Hauptmen\u00c3\u00bc aktiv,  kann man das zuletzt abgebrochene Spiel wieder aufnehmen, indem man diese Taste dr\u00c3\u00bcckt. Dies gilt jedoch nicht f\u00c3\u00bcr den Multiplayer-Modus. \n\n");

		TextView heading7 = new TextView(this);
		heading7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading7.setTextColor(0xffeeeeee);
		heading7.setText("Spielarten");

		TextView textView7 = new TextView(this);
		textView7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView7.setTextColor(0xffaaaaaa);

		textView7
				.setText("Beim Spieltyp 'Absteigen' beginnt das Spiel mit der maximal m\u00c3\u00b6glichen Kartenanzahl pro Spieler. Mit jeder Runde reduziert sich die Anzahl der Karten um eine Karte, bis in der letzten Runde jeder Spieler nur eine Karte hat. Beim Spieltyp 'Down & Up' erfolgen nach H\u00c3\u00a4nden wie beim Typ 'Absteigen' anschlie\u00c3\u0178end weitere H\u00c3\u00a4nde mit Runde f\u00c3\u00bcr Runde aufsteigender Anzahl der Karten, bis die maximal m\u00c3\u00b6gliche Kartenanzahl wieder erreicht wird. Beim Spieltyp 'Maximum' besteht das Spiel aus zehn H\u00c3\u00a4nden jeweils mit der maximal m\u00c3\u00b6glichen Kartenanzahl pro Spieler. \n\n");

		TextView heading8 = new TextView(this);
		heading8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading8.setTextColor(0xffeeeeee);
		heading8.setText("Rum\u00c3\u00a4nisches Whist");

		TextView textView8 = new TextView(this);
		textView8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView8.setTextColor(0xffaaaaaa);

		// This section describes a different scoring scheme (bid plus five on success, minus one
		// per trick over or under), and says it leaves the player ranking unchanged.
		textView8
				.setText("Bei dieser Variante werden  nur so viele der h\u00c3\u00b6chsten Karten benutzt, dass jeder Spieler maximal acht Karten hat. Bei drei Spielern werden beispielsweise 3 X 8 = 24 h\u00c3\u00b6chste Karten benutzt, also von jeder Farbe nur die A, K, D, B, 10 und 9. Es wird wie folgt gespielt: Zuerst so viele Runden wie  teilnehmende Spieler  mit jeweils einer Karte, dann aufsteigend jeweils eine Runde  mit zwei, drei, vier usw. bis zu sieben Karten pro Spieler, dann so viele Runden wie Spieler mit jeweils acht Karten, dann absteigend jeweils eine Runde bis zu zwei Karten pro Spieler und schlie\u00c3\u0178lich wieder so viele Runden wie Teilnehmeranzahl mit jeweils einer Karte. Der Trumpf  wird bestimmt, indem man die erste Karte aus dem Reststapel umdreht. Bei den Spielen mit acht Karten gibt es keinen Rest \u00e2\u20ac\u201c man spielt sie dann 'ohne Trumpf'. Bei Trumpfspielen besteht eine Trumpfpflicht, d.h., man muss stechen, wenn man eine Farbe nicht bedienen kann und eine Trumpfkarte hat. Wenn ein Spieler seinen Kontrakt erf\u00c3\u00bcllt, dann bekommt er so viele Punkte wie er vorhergesagt hat plus f\u00c3\u00bcnf Extrapunkte. Anderenfalls wird ihm je ein Punkt f\u00c3\u00bcr jeden \u00c3\u0153ber- oder Unterstich abgezogen. Wegen dieser abweichenden Bewertungsmethode erfolgt keine Aktualisierung Ihrer Ergebnisse im Spieler-Ranking, wenngleich bei den Tabellen der besten Ergebnisse vier Tabellen mit dieser Spielart angezeigt werden.\n\n");

		TextView heading9 = new TextView(this);
		heading9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading9.setTextColor(0xffeeeeee);
		heading9.setText("Oh Hell:");

		TextView textView9 = new TextView(this);
		textView9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView9.setTextColor(0xffaaaaaa);

		textView9
				.setText("\"Oh Hell\" ist eine Variante des Vertrages whist \u00c3\u00a4hnlich der Spielart \"Down & Up\". Sie k\u00c3\u00b6nnen die genaue Karte zur Tr\u00c3\u00bcmpfe durch Ber\u00c3\u00bchren der Trump-Bereich oben rechts im Bildschirm bestimmen. H\u00c3\u00a4nde beginnen bei 10 Karten mit Ausnahme von 6 Spielern, die bei 8 starten. Die \"Reverse\" Variante beginnt bei 1, geht bis maximal, dann auf 1 zur\u00c3\u00bcck. Ihr Player Rating wird durch Spielen \"Oh Hell\" betroffen, aber nicht \"Reverse Oh Hell\" durch die H\u00c3\u00a4nde ab 1.\n\n");

		TextView heading10 = new TextView(this);
		heading10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading10.setTextColor(0xffeeeeee);
		heading10.setText("High Scores:");

		TextView textView10 = new TextView(this);
		textView10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView10.setTextColor(0xffaaaaaa);

		textView10
				.setText("Die Tabellen der bisher erzielten H\u00c3\u00b6chstpunkte bei den Ergebnissen der diversen Spielarten sind hier dargestellt. Der Computer versucht hierbei eine Internetverbindung herzustellen, um die aktuellen Ergebnisse herunterzuladen. Im normalen Spiel erfolgt kein Internetzugriff. In der ersten Tabelle werden die Ergebnisse der Topspieler aufgelistet. Ihr eigenes Ergebnis wird jedes Mal aktualisiert, wenn Sie ein Spiel beendet haben. Dabei kann die Startpunktzahl 1000 nicht unterschritten werden. Mit Erreichen des Ratings 10.000 bzw. 20.000 wird es f\u00c3\u00bcr den Spieler jeweils doppelt so schwierig, eine  weitere Steigerung seines Ratings zu erlangen. Wenn man mitten in einem Spiel abbricht, wird die Hand als verloren gewertet. Bei Wiederaufnahme des Spieles wird das Ergebnis allerdings wieder adjustiert. Durch Bl\u00c3\u00a4ttern folgen 28 weitere Ergebnistabellen f\u00c3\u00bcr die diversen Spielarten. \n\n");

		TextView heading11 = new TextView(this);
		heading11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading11.setTextColor(0xffeeeeee);
		heading11.setText("Multiplayer:");

		TextView textView11 = new TextView(this);
		textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView11.setTextColor(0xffaaaaaa);

		textView11
				.setText("Hier spielt man im Internet mit anderen Mitspielern (und gegebenenfalls mit dem Computer als erg\u00c3\u00a4nzenden Spielern). Der Status eines Spiels kann benannt sein mit 'Waiting for players' (das Spiel hat noch nicht begonnen), 'Joinable games' (das Spiel hat zwar begonnen, hat aber noch mindestens einen freien Platz mit dem Computer als Platzhalter, den Sie ersetzen k\u00c3\u00b6nnen) und 'Full games' (das Spiel hat begonnen und alle Pl\u00c3\u00a4tze sind besetzt). Man spielt nach den gleichen Regeln, als w\u00c3\u00bcrde man alleine gegen den Computer spielen; allerdings muss man innerhalb einer vorgegebenen Zeit agieren, bevor der Computer ein Time-out feststellt und dann die Aktion \u00c3\u00bcbernimmt. In diesem Modus existiert au\u00c3\u0178erdem die M\u00c3\u00b6glichkeit, mit den Mitspielern zu chatten. Dazu benutzt man  den Button 'Plaudern'. Nur derjenige, der ein Spiel anlegt, kann das Spiel starten. Dazu m\u00c3\u00bcssen mindestens zwei Spieler f\u00c3\u00bcr das Spiel angemeldet sein (die fehlenden Spieler werden durch den Computer als Platzhalter gestellt). Hinter der Spielbezeichnung sind zwei Zahlen in Klammern angezeigt. Die erste Zahl gibt die aktuelle Runde und die zweite die Anzahl der Gesamtrunden des Spieles wieder. Sollte man die vorgegebenen Aktionszeit dreimal hintereinander \u00c3\u00bcberschreiten, wird man durch den Computer von diesem Spiel ausgeschlossen. \n\n");

		TextView heading12 = new TextView(this);
		heading12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		heading12.setTextColor(0xffeeeeee);
		heading12.setText("Bewertung bei Multiplayer:");

		TextView textView12 = new TextView(this);
		textView12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		textView12.setTextColor(0xffaaaaaa);

		textView12
				.setText("Die Bewertungsregeln bei Multiplayer und Solospielen im Offline-Modus sind gleich, es z\u00c3\u00a4hlen aber  beim  Multiplayer nur Ergebnisse, die gegen menschliche Mitspieler erzielt wurden. Das Rating wird aktualisiert, wenn man eine Hand begonnen und beendet hat. Der Schweregrad der Steigerung des Ratings bleibt konstant, also unabh\u00c3\u00a4ngig von Ihrem aktuellen Gesamt-Rating. In der Statistik werden drei Kennzahlen dargestellt: die Anzahl der gespielten H\u00c3\u00a4nde 'Hands', das Ergebnis der Bewertung 'Rating' und der Gewinn-Verlust-Durchschnitt 'Win Avg'. Sie werden nach dem Ende jeder Hand aktualisiert. Allerdings wird  Ihr 'Win Avg' erst nach 1000 gespielten H\u00c3\u00a4nde angezeigt. Ein positiver Wert des 'Win Avg' bedeutet, dass man mehr H\u00c3\u00a4nde gewonnen hat als verloren. Wenn man mitten in einem Spiel abbricht, wird die Hand als verloren gewertet. Auf dem Bildschirm des Multiplayer sind zwei weitere Buttons zu sehen: 'Ratings' f\u00c3\u00bchrt zu der Statistik \u00c3\u00bcber alle Spieler und 'Online' zu der Statistik der aktuell  online befindlichen Spieler. \n\n\n");

		// The contact line has no heading and is added last, after all twelve sections.
		TextView textView13 = new TextView(this);
		textView13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		// Html.fromHtml turns the anchor into a clickable span. Plain newlines in the HTML source
		// collapse, so they add no spacing here.
		textView13
				.setText(Html
						.fromHtml("Kommentare oder Anregungen kontaktieren Sie bitte: <a href=\"mailto:contact@mail.example\">contact@mail.example</a>\n\n\n"));
		textView13.setTextColor(0xffaaaaaa);
		// Without LinkMovementMethod the mailto link would be drawn but would not respond to taps.
		textView13.setMovementMethod(LinkMovementMethod.getInstance());

		// Views are added in pairs. The order here sets the on-screen order, independent of the
		// order in which they were created.
		ll.addView(heading1);
		ll.addView(textView1);

		ll.addView(heading2);
		ll.addView(textView2);

		ll.addView(heading3);
		ll.addView(textView3);

		ll.addView(heading4);
		ll.addView(textView4);

		ll.addView(heading5);
		ll.addView(textView5);

		ll.addView(heading6);
		ll.addView(textView6);

		ll.addView(heading7);
		ll.addView(textView7);

		ll.addView(heading8);
		ll.addView(textView8);

		ll.addView(heading9);
		ll.addView(textView9);

		ll.addView(heading10);
		ll.addView(textView10);

		ll.addView(heading11);
		ll.addView(textView11);

		ll.addView(heading12);
		ll.addView(textView12);

		ll.addView(textView13);

		// The column goes inside the scroll view before that view becomes the dialog content.
		sv.addView(ll);
		builder.setView(sv);

		// create() and show() must run on the UI thread, since they build and attach views to this
		// activity's window.
		AlertDialog alert = builder.create();
		alert.show();
	}

}
