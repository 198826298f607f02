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
 * Activity for the whist game. Its methods build their dialogs in code rather than from layout
 * resources.
 */
public class Whist extends Activity {

    /** Whether this is a large screen */
    public boolean large_screen;



    /** Show Instructions to the user */
    public void InstructionsNL()
    {
        int headingscolor=0xffeeeeee;//light grey
        int fontcolor=0xffaaaaaa;//dark grey
        float fontsize=12;
        ScrollView scrollView;
        LinearLayout layout;
        LinearLayout.LayoutParams p;
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // If there are no players yet, it returns before anything is shown, and the builder above
        // is simply dropped. If mWhistThread itself is null, this line throws a
        // NullPointerException. So the thread must be set before the instructions can be opened.
        if (mWhistThread.mPlayers == null) return;
        /*Define title*/
        TextView mTextView = new TextView(this);
        mTextView.setTextColor(headingscolor);
        // The title stays at 25 dip on every screen. Only the body text below is enlarged for
        // large_screen.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
        mTextView.setText("Istructies");
        mTextView.setPadding(4, 0, 0, 0);
        // A custom title view replaces the builder's standard title, so the colour and padding set
        // above apply only to this view.
        dialog.setCustomTitle(mTextView);
        // Cancelable, so the device back button or a tap outside closes the dialog.
        dialog.setCancelable(true);

        scrollView = new ScrollView(this);
        layout = new LinearLayout(this);
        // The value 1 equals LinearLayout.VERTICAL. Sections therefore stack top to bottom in the
        // exact order of the addView calls further down.
        layout.setOrientation(1); //1 is for vertical orientation
        p = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        /*Change font size depending on the screen size*/
        if (large_screen)
        {
        	fontsize=16;
        }

        // Sections come in pairs: a heading view in headingscolor, then a body view in fontcolor.
        // To add a section, create both views and add them in the matching place in the addView
        // sequence. Otherwise a heading will sit above the wrong body.
        TextView txt1 = new TextView(this);
        txt1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt1.setTextColor(headingscolor);
        txt1.setText("Beschrijving:");

        TextView txt2 = new TextView(this);
        txt2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt2.setTextColor(fontcolor);
        // The trailing blank lines in each plain body string are the only gap between sections,
        // because no margins or layout params are applied to the views. Removing them runs the
        // next heading straight into this text.
        txt2.setText("Contract Whist (Boerenbridge) is een kaartspel waar je tegen 2-5 computertegenstanders speelt." +
        		" Je speelt met een standaard spel kaarten." +
        		" Het spel bestaat uit 2 fases." +
        		" \n\n");

        TextView txt3 = new TextView(this);
        txt3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt3.setTextColor(headingscolor);
        txt3.setText("Biedfase:");

        TextView txt4 = new TextView(this);
        txt4.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt4.setTextColor(fontcolor);
        txt4.setText("De biedfase is waar elke speler het aantal slagen selecteert dat hij of zij denkt te gaan winnen met die hand." +
        		" Je selecteert het gewenste aantal slagen door op de bijbehorende knop te drukken. Als je op \"Bid Other\" drukt," +
        		" kun je een hoger aantal slagen selecteren dan de getoonde. De laatste speler die het aantal slagen moet selecteren, mag niet het aantal" +
        		" selecteren dat het totale aantal slagen daardoor gelijk laat zijn aan het aantal slagen in de hand." +
        		" Dit is omdat niet alle spelers evenveel slagen mogen halen als er zijn ingezet." +
        		" Het verwachte aantal te halen slagen geeft exact aan wat de speler denkt te gaan winnen aan slagen en niet het laagste aantal slagen dat hij denkt te gaan winnen.\n\n");

        TextView txt5 = new TextView(this);
        txt5.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt5.setTextColor(headingscolor);
        txt5.setText("Spelfase:");

        TextView txt6 = new TextView(this);
        txt6.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt6.setTextColor(fontcolor);
        txt6.setText("De spelfase begint met de speler links van de dealer die een willekeurige kaart mag spelen. Elke speler daarna speelt" +
        		" indien mogelijk dezelfde soort (kleur) kaart. De hoogst gespeelde kaart wint de slag." +
        		" Als een speler geen kaart van dezelfde soort heeft, mag hij een andere (ongewenste) kaart spelen of een troefkaart spelen." +
        		" Welke kleur troef is, is aangegeven in het vakje rechtsboven op het scherm." +
        		" Troefkaarten hebben als resultaat dat de gespeelde soort wordt verslagen" +
        		" en als eenmaal een troefkaart is gespeeld, wint de hoogste troefkaart de slag. Degene die die slag won, mag vervolgens de volgende" +
        		" slag spelen door wederom een willekeurige kaart uit zijn hand te selecteren." +
        		" Als er \"NT\" (No trumps) staat in het vak rechtsboven, betekent dit dat er in die slag geen troeven zijn in deze hand (ronde).\n\n");

        TextView txt7 = new TextView(this);
        txt7.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt7.setTextColor(headingscolor);
        txt7.setText("Score:");

        TextView txt8 = new TextView(this);
        txt8.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt8.setTextColor(fontcolor);
        // The numbers in this text describe scoring done elsewhere. Editing them here does not
        // change any game behaviour.
        txt8.setText("Als de hand klaar is, krijgt elke speler 1 punt voor iedere slag die hij gewonnen heeft en nog eens 10 punten als hij evenveel" +
        		" slagen gehaald heeft als ingezet. Het scoreformulier toont het aantal gespeelde kaarten van die ronde in de meest linkse kolom en de" +
        		" spelersscores tot dan toe in de verdere kolommen.\n\n ");

        TextView txt9 = new TextView(this);
        txt9.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt9.setTextColor(headingscolor);
        txt9.setText("Interface:");

        TextView txt10 = new TextView(this);
        txt10.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt10.setTextColor(fontcolor);
        txt10.setText("De kaarten in jouw hand worden onderaan het scherm " +
        		"getoond en jij selecteert welke kaart je wilt spelen door deze aan te raken. Als je veel kaarten in je hand hebt," +
        		" zullen er 2 rijen kaarten zijn om je keuze makkelijker te maken. Het vakje linksboven in het scherm toont het aantal kaarten in de" +
        		" hand en hoeveel er over- (+) of onderboden (-) is. Wie de huidige dealer is, wordt getoond middels de 'D' in de oranje cirkel in zijn" +
        		" spelersgebied. Soms zijn kaarten tijdens het spel niet voldoende zichtbaar doordat er een andere kaart bovenop ligt. Als dit gebeurt," +
        		" zorgt het aanraken van het speelveld in het midden van het scherm ervoor dat de gespeelde kaarten in de huidige ronde worden getoond" +
        		" in de volgorde waarin ze gespeeld zijn. Als de kaarten te snel worden gespeeld en je hebt deze niet kunnen zien door het speelveld in het midden" +
        		" aan te raken, bestaat ook nog de mogelijkheid om de in die volgorde gespeelde slag terug te zien door op de speler te drukken die de slag heeft gewonnen.\n\n");

        TextView txt11 = new TextView(this);
        txt11.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt11.setTextColor(headingscolor);
        txt11.setText("App Instellingen:");

        TextView txt12 = new TextView(this);
        txt12.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt12.setTextColor(fontcolor);
        txt12.setText("Door op de \"Menu\"-knop te drukken op jouw apparaat, krijg je de opties om deze instructies te lezen, je" +
        		" spelersnaam te bewerken, of dit spel te beoordelen. Het drukken op de \"Terug\"-knop op het apparaat zorgt ervoor" +
        		" dat het huidige scherm bijvoorbeeld instructies of opmaak wordt geannuleerd, of dat je terug gaat naar het titelscherm." +
        		" Als je tijdens een spel op het titelscherm komt, kun je \"Resume Game\" (spel hervatten) selecteren om precies verder te" +
        		" gaan waar je gebleven was. Je kunt dit ook doen als je de app be\u00c3\u00abindigd hebt en weer opgestart hebt.\n\n");

        TextView txt13 = new TextView(this);
        txt13.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt13.setTextColor(headingscolor);
        txt13.setText("Speltypen:");

        TextView txt14 = new TextView(this);
        txt14.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt14.setTextColor(fontcolor);
        txt14.setText("Als het speltype \"Descending\" (Aflopend) is, zal het aantal kaarten in de hand beginnen op het hoogste aantal mogelijk voor" +
        		" het aantal spelers en zal met iedere hand eentje afnemen waarbij de laatste hand nog maar 1 kaart is voor een ieder." +
        		" Als het speltype \"Down & Up\" is, zal het aantal kaarten in de hand eerst afnemen zoals bij \"Descending\" en daarna weer toenemen" +
        		" tot maximaal aantal mogelijke kaarten. Als het speltype \"Maximum\" is, bestaat het spel uit 10 rondes die allemaal met het maximaal" +
        		" aantal kaarten zijn.\n\n");

        TextView txt15 = new TextView(this);
        txt15.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt15.setTextColor(headingscolor);
        txt15.setText("Roemeense Whist:");

        TextView txt16 = new TextView(this);
        txt16.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt16.setTextColor(fontcolor);
        // This text is static. It is not derived from the rules code, so it must be updated by
        // hand if the Romanian variant changes.
        txt16.setText("Romanian whist is een variatie op contract whist waarbij alleen de hoogste kaarten worden gebruikt omdat er maximaal 8 kaarten per" +
        		" speler zijn. Bijvoorbeeld bij 3 spelers worden alleen de A,H,V,B,10,9 gebruikt. Het aantal kaarten in de hand begint bij 1 en er is" +
        		" 1 ronde als deze per speler. Daarna neemt het aantal telkens met 1 toe tot 8, waarna er 1 ronde is van 8 kaarten voor elke speler." +
        		" Vervolgens neemt het aantal weer af tot 1 en dan is er weer 1 ronde per speler. De troefkaart wordt bepaald door de hoogste kaart" +
        		" te draaien na het dealen. Als je troefkaarten hebt en deze wordt niet gespeeld door een andere speler die aan de beurt is, moet je troef spelen." +
        		" Wanneer het aantal kaarten 8 is, is er geen troef. Iedere speler krijgt 1 punt voor een behaalde slag en 5 punten extra wanneer hij het exacte" +
        		" ingezette aantal slagen heeft behaald. Als niet het aantal ingezette slagen wordt behaald, wordt de totaalscore met 1 (of meer) punt(en) verminderd." +
        		" Door deze andere scoretelling wordt jouw spelersrating niet aangepast tijdens het spel Romanian whist, hoewel er 4 high" +
        		" score tabellen zijn voor topscores.\n\n");

        TextView txt17 = new TextView(this);
        txt17.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt17.setTextColor(headingscolor);
        txt17.setText("Oh Hell:");

        TextView txt18 = new TextView(this);
        txt18.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt18.setTextColor(fontcolor);
        txt18.setText("\"Oh Hell\" is een variant van het contract whist vergelijkbaar met" +
        		" het speltype \"Down & Up\" waar de troeven wordt beslist door het draaien van de bovenste kaart. U kunt zien dat de exacte kaart" +
        		" die wordt gebruikt om vast te stellen troeven door het aanraken van de bazuin gebied rechtsboven in het scherm. Handen beginnen bij 10" +
        		" kaarten, behalve 6 spelers die beginnen op 8. De \"Reverse\" variant begint bij 1, gaat tot maximum, dan terug naar 1." +
        		" Uw speler cijfer wordt be\u00c3\u00afnvloed door het spelen van \"Oh Hell\", maar niet \"Reverse Oh Hell\" als gevolg van de handen te beginnen bij 1.\n\n");

        TextView txt19 = new TextView(this);
        txt19.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt19.setTextColor(headingscolor);
        txt19.setText("High Scores:");

        TextView txt20 = new TextView(this);
        txt20.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt20.setTextColor(fontcolor);
        txt20.setText("High scores worden getoond als deze" +
                " optie op het titelscherm wordt gekozen. Uw apparaat zal proberen met internet verbinding te maken om de laatste scores te" +
        		" downloaden. Tijdens het normale spel wordt geen internetverbinding gemaakt. De eerste highscoretabel is de lijst van hoogste" +
        		" genoteerde spelers. Jouw rating wordt ge\u00c3\u00bcpdatet telkens wanneer je een hand be\u00c3\u00abindigt gebaseerd op jouw positie voor die hand." +
        		" Het kan niet lager worden dan de startwaarde van 1000 punten. De ratings zijn nog moeilijker te verbeteren wanneer die hoger is dan" +
        		" 10000 en 20000. Als je stopt midden tijdens een spel, wordt jouw rating aangepast alsof je die hand verloren hebt en weer hersteld" +
        		" als je het spel hervat. De andere tabellen laten de hoogste scores zien voor de andere gespeelde spelsoorten." +
        		" Er zijn in totaal 16 verschillende tabellen. \n\n");

        TextView txt21 = new TextView(this);
        txt21.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt21.setTextColor(headingscolor);
        txt21.setText("Multiplayer:");

        TextView txt22 = new TextView(this);
        txt22.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt22.setTextColor(fontcolor);
        txt22.setText("Multiplayer spellen zijn verdeeld in 3 categorie\u00c3\u00abn." +
        		" \"Waiting For Players\" betekent dat het spel nog niet begonnen is, \"Joinable Games\" betekent dat het spel is begonnen, " +
        		"maar dat er nog ruimt voor jou is om mee te doen. Als je meedoet, neem je de plaats in van de computer." +
        		" \"Full Games\" betekent dat je niet aan dit spel meer kunt meedoen. Het spel verloopt hetzelfde als in de" +
        		" single player modus, behalve dan dat je time-outs hebt voor je beurt. Je kunt andere spelers berichten sturen door" +
        		" op de \"Chat\" knop te drukken. Als je een nieuw spel opstart, kun je het spel starten met 2 of meer spelers." +
        		" De computer neemt dan de plaats in van de andere spelers. Als je meedoet aan een spel dat nog niet is begonnen," +
        		" kun je het spel niet starten. De getallen tussen haakjes achter de spelnaam geeft de huidige ronde en het totaal" +
        		" aantal rondes voor dat spel aan. Als je 3 beurten op rij mist als gevolg van time-outs, mag je niet meer meedoen aan" +
        		" het spel. \n\n");

        TextView txt23 = new TextView(this);
        txt23.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt23.setTextColor(headingscolor);
        txt23.setText("Multiplayer Ratings:");

        TextView txt24 = new TextView(this);
        txt24.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        txt24.setTextColor(fontcolor);
        txt24.setText("De multiplayer ratings zijn hetzelfde als voor het solospel behalve dan dat alleen de resultaten" +
        		" tegen echte spelers tellen. Jouw rating wordt ge\u00c3\u00bcpdatet na iedere hand als je de hand begonnen en be\u00c3\u00abindigd hebt." +
        		" De rating zijn niet moeilijker te verbeteren op hogere waardes. Verder is er ook nog een winstgemiddeldewaarde \"Win Avg\"" +
        		" gebaseerd op jouw behaalde resultaten. Deze wordt ook ge\u00c3\u00bcpdatet na iedere hand. Als deze positief is, betekent dit dat je meer" +
        		" handen hebt gewonnen dan verloren. Je dient 1000 handen te hebben afgerond om een geldig winstgemiddelde te hebben." +
        		" Het verlaten van een hand tijdens het spel past je rating aan alsof je de hand verloren hebt. Door op \"Ratings\" te klikken" +
        		" krijg je het algehele klassementslijst te zien en door op \"Online\" te klikken, filter je diezelfde lijst op alleen online spelers.\n\n\n");

        TextView txt25 = new TextView(this);
        txt25.setTextSize(TypedValue.COMPLEX_UNIT_DIP,fontsize);
        // This text goes through Html.fromHtml, unlike the other views. In HTML, newlines count as
        // whitespace, so the trailing newlines here do not add blank lines the way they do in the
        // plain strings.
        txt25.setText(Html.fromHtml(
        		"Eventuele opmerkingen of suggesties kunt u contact opnemen met: " +
                "<a href=\"mailto:contact@cardgame.example\">contact@cardgame.example</a>\n\n\n"
        ));
        // Setting the colour after setText still works, because the colour applies to the whole
        // view. The link span may be drawn in the theme's link colour instead.
        txt25.setTextColor(fontcolor);
        // Without a LinkMovementMethod, the anchor would be drawn but taps on it would do nothing.
        txt25.setMovementMethod(LinkMovementMethod.getInstance());
		// Display order is fixed by this sequence alone, not by the numbering of the variables.
		layout.addView(txt1);
        layout.addView(txt2);
        layout.addView(txt3);
        layout.addView(txt4);
        layout.addView(txt5);
        layout.addView(txt6);
        layout.addView(txt7);
        layout.addView(txt8);
        layout.addView(txt9);
        layout.addView(txt10);
        layout.addView(txt11);
        layout.addView(txt12);
        layout.addView(txt13);
        layout.addView(txt14);
        layout.addView(txt15);
        layout.addView(txt16);
        layout.addView(txt17);
        layout.addView(txt18);
        layout.addView(txt19);
        layout.addView(txt20);
        layout.addView(txt21);
        layout.addView(txt22);
        layout.addView(txt23);
        layout.addView(txt24);
        layout.addView(txt25);
        // The padding is on the container, so it offsets every section equally. It adds no space
        // between sections.
        layout.setPadding(4, 2, 2, 2);



		// A ScrollView accepts only one direct child. That is why all sections go into the single
		// LinearLayout, and a second addView here would throw an IllegalStateException.
		scrollView.addView(layout);
        dialog.setView(scrollView);
		// create() builds a fresh dialog from the builder each time, so repeated calls stack
		// separate dialogs rather than reusing one.
		dialog.create().show();
    }

	/** Whist thread */
	private WhistView.WhistThread mWhistThread;

}
