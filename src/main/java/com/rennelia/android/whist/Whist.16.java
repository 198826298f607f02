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
 * Activity that hosts the game and builds its help dialogs. The layout work in InstructionsFR
 * touches views, so it must run on the UI thread.
 */
public class Whist extends Activity
{
	/**
	 * Read here only to choose the instruction text size.
	 */
	public boolean large_screen;
	private WhistView.WhistThread mWhistThread;

	/**
	 * Builds and shows a scrollable dialog of French instructions: one heading and one body
	 * TextView per section, stacked vertically. Each call builds a new set of views and a new
	 * dialog.
	 */
	public void InstructionsFR() {
		final AlertDialog.Builder b = new AlertDialog.Builder(this);
		// Nothing is shown until the game thread has players. The builder made above is then
		// dropped without being used. mWhistThread itself must already be set, since its field is
		// read here.
		if (mWhistThread.mPlayers == null)		// no players yet
			return;

		TextView title = new TextView(this);
		// Colours are ARGB with alpha 0xff, so they are fully opaque. Headings and the title use
		// 0xffeeeeee; bodies use the dimmer 0xffaaaaaa.
		title.setTextColor(0xffeeeeee);
		title.setBackgroundColor(0xff444444);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
		title.setText("Instructions");
		// A custom title view replaces the builder's default title, so its colours and size are
		// set by hand above.
		b.setCustomTitle(title);
		// With cancelable true, the back button or a tap outside dismisses the dialog. Nothing
		// runs on dismissal.
		b.setCancelable(true);				// back button cancels dialog
		ScrollView scrollView= new ScrollView(this);
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Every heading and body shares one text size in dip: 16 when large_screen is set, 12
		// otherwise. The title keeps its fixed 25.
		float htextscale;
		if (large_screen)
			htextscale = 16;
		else
			htextscale = 12;
		TextView headingDescription = new TextView(this);
		headingDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingDescription.setTextColor(0xffeeeeee);
		headingDescription.setText("Description:");
		TextView textViewDescription = new TextView(this);
		textViewDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewDescription.setTextColor(0xffaaaaaa);
		// Plain setText keeps the "\n\n" at the end, and those blank lines are the only spacing
		// between sections.
		textViewDescription.setText("Whist contrat est un jeu de cartes o\u00c3\u00b9 vous jouez contre des adversaires IA 2-5. Vous jouez avec un jeu standard de cartes \u00c3\u00a0 jouer. Play se compose de 2 phases.\n\n ");
		TextView headingBid = new TextView(this);
		headingBid.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingBid.setTextColor(0xffeeeeee);
		headingBid.setText("Ench\u00c3\u00a9rir phase:");
		TextView textViewBid = new TextView(this);
		textViewBid.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewBid.setTextColor(0xffaaaaaa);
		textViewBid.setText("La phase d'appel d'offres est l'endroit o\u00c3\u00b9 chaque joueur choisit le nombre de tours qu'ils pensent qu'ils vont gagner dans cette main. Vous s\u00c3\u00a9lectionnez votre ench\u00c3\u00a8re par l'utilisation des boutons de soumission. En appuyant sur \"autre offre\" fait appara\u00c3\u00aetre des offres plus \u00c3\u00a9lev\u00c3\u00a9es que celles affich\u00c3\u00a9es. Le dernier joueur \u00c3\u00a0 soumissionner ne peuvent soumissionner \u00c3\u00a0 faire des soumissions au total \u00c3\u00a9gal au nombre de cartes dans la main. Il en est ainsi que tous les joueurs sont capables de gagner que de nombreuses astuces que les soumissions. L'offre nombre repr\u00c3\u00a9sente le nombre exact de tours que le joueur pense qu'ils vont gagner pas le plus petit nombre de tours qu'ils pensent qu'ils vont gagner.\n\n");
		TextView headingPlay = new TextView(this);
		headingPlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingPlay.setTextColor(0xffeeeeee);
		headingPlay.setText("Jouer la phase:");
		TextView textViewPlay = new TextView(this);
		textViewPlay.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewPlay.setTextColor(0xffaaaaaa);
		textViewPlay.setText("La phase de jeu commence avec le joueur \u00c3\u00a0 gauche du Donneur s\u00c3\u00a9lectionnant n'importe quelle carte de sa main. Chaque joueur suit, puis en jouant une carte de la m\u00c3\u00aame couleur si possible avec la carte la plus haute remportant le truc. Si un joueur n'a plus de cartes de la m\u00c3\u00aame couleur, ils peuvent soit se d\u00c3\u00a9barrasser d'un ind\u00c3\u00a9sirable ou carte de jouer un atout. La couleur d'atout est indiqu\u00c3\u00a9 dans une case vers le haut \u00c3\u00a0 droite de l'\u00c3\u00a9cran. Atouts avoir pour effet de battre le costume dirig\u00c3\u00a9 et jou\u00c3\u00a9 une fois qu'on est le plus \u00c3\u00a9lev\u00c3\u00a9 de la trompette qui remporte le pli. Le gagnant truc d\u00c3\u00a9marre ensuite le tour suivant par nouveau selectionnant n'importe quel carte de sa main. Si \"NT\" est affich\u00c3\u00a9 dans la zone Atout il n'y a pas atouts dans cette main. Atouts suivre les sequence piques, c\u00c5\u201curs, tr\u00c3\u00a8fle, carreau, ne l'emporte.\n\n");
		TextView headingScoring = new TextView(this);
		headingScoring.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingScoring.setTextColor(0xffeeeeee);
		headingScoring.setText("Notation:");
		TextView textViewScoring = new TextView(this);
		textViewScoring.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewScoring.setTextColor(0xffaaaaaa);
		textViewScoring.setText("Apr\u00c3\u00a8s la main est termin\u00c3\u00a9e, chaque joueur est donn\u00c3\u00a9 1 point pour chaque tour ils ont gagn\u00c3\u00a9 et 10 points suppl\u00c3\u00a9mentaires si ils ont gagn\u00c3\u00a9 que de nombreuses astuces comme ils soumissionnent. La feuille de score est affich\u00c3\u00a9 avec le nombre de cartes dans la main dans la colonne la plus \u00c3\u00a0 gauche et les scores des joueurs \u00c3\u00a0 ce jour dans les colonnes restantes. \n\n ");
		TextView headingInterface = new TextView(this);
		headingInterface.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingInterface.setTextColor(0xffeeeeee);
		headingInterface.setText("Interface:");
		TextView textViewInterface = new TextView(this);
		textViewInterface.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewInterface.setTextColor(0xffaaaaaa);
		textViewInterface.setText("Les cartes dans votre main sont affich\u00c3\u00a9s au bas de l'\u00c3\u00a9cran et que vous s\u00c3\u00a9lectionnez celui \u00c3\u00a0 jouer en la touchant. Si vous avez un grand nombre de cartes dans votre main, il y aura 2 lignes de cartes pour faire une s\u00c3\u00a9lection plus facile. La bo\u00c3\u00aete en haut \u00c3\u00a0 gauche de l'\u00c3\u00a9cran indique le nombre de cartes dans la main et combien l'appel d'offres est sur le nombre possible (+) ou moins (-). Le concessionnaire actuel est indiqu\u00c3\u00a9 par un \u00c2\u00abD\u00c2\u00bb dans un cercle orange dans leur zone joueur. Parfois, au cours de cartes de jeu seront masqu\u00c3\u00a9s par d'autres cartes jou\u00c3\u00a9es sur le dessus, si cela se produit toucher l'aire de jeu affichera les cartes dans l'affaire en cours afin de jouer. Si les cartes sont jou\u00c3\u00a9es trop vite et vous avez manqu\u00c3\u00a9 l'un d'eux touche l'aire de jeu du gagnant astuce va afficher toutes les cartes dans le dernier tour afin de jouer.\n\n");
		TextView headingControls = new TextView(this);
		headingControls.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingControls.setTextColor(0xffeeeeee);
		headingControls.setText("Contr\u00c3\u00b4les du p\u00c3\u00a9riph\u00c3\u00a9rique:");
		TextView textViewControls = new TextView(this);
		textViewControls.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewControls.setTextColor(0xffaaaaaa);
		textViewControls.setText("En appuyant sur le bouton \"Menu\" sur votre appareil donne des options pour la lecture de ces instructions, de changer votre nom de joueur et d'une bo\u00c3\u00aete d'\u00c3\u00a0 propos. En appuyant sur le bouton \"Retour\" sur votre appareil soit annuler la fen\u00c3\u00aatre courante par exemple des instructions ou des \u00c5\u201cuvres d'art, ou vous permettront de revenir \u00c3\u00a0 l'\u00c3\u00a9cran titre. Si vous vous trouvez \u00c3\u00a0 l'\u00c3\u00a9cran titre \u00c3\u00a0 mi-jeu, vous pouvez s\u00c3\u00a9lectionner \"Reprendre la partie\" pour reprendre exactement l\u00c3\u00a0 o\u00c3\u00b9 vous l'avez laiss\u00c3\u00a9. Vous pouvez faire cela si vous fermez l'application et red\u00c3\u00a9marrer.\n\n");
		TextView headingGameTypes = new TextView(this);
		headingGameTypes.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingGameTypes.setTextColor(0xffeeeeee);
		headingGameTypes.setText("Types de jeu:");
		TextView textViewGameTypes = new TextView(this);
		textViewGameTypes.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewGameTypes.setTextColor(0xffaaaaaa);
		textViewGameTypes.setText("Si le type de jeu est \"Descendant\" le nombre de cartes dans la main va commencer \u00c3\u00a0 le maximum possible pour le nombre de joueurs et de diminuer de 1 \u00c3\u00a0 chaque main avec la main finale compos\u00c3\u00a9e de 1 carte chacun.\nSi le type de jeu est \"Down & Up\" entre les mains diminue \u00c3\u00a0 mesure que en descendant, puis remonter \u00c3\u00a0 la valeur maximale.\nSi le type de jeu est \"Maximale\", le jeu sera compos\u00c3\u00a9 de 10 mains, toutes avec le plus grand nombre possible de cartes.\n\n");
		TextView headingRomanian = new TextView(this);
		headingRomanian.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingRomanian.setTextColor(0xffeeeeee);
		headingRomanian.setText("Roumaine Whist:");
		TextView textViewRomanian = new TextView(this);
		textViewRomanian.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewRomanian.setTextColor(0xffaaaaaa);
		textViewRomanian.setText("Roumaine au whist est une variation sur le whist contrat en vertu duquel seules les cartes haut sont utilis\u00c3\u00a9s pour faire du 8 par joueur, par exemple 3 joueurs seulement A, R, D, V, 10,9 sont utilis\u00c3\u00a9s. Le nombre de cartes dans la main commence \u00c3\u00a0 1 et il ya 1 rond comme ce joueur par, puis le nombre de cartes augmente de 1 \u00c3\u00a0 chaque tour \u00c3\u00a0 8, puis il ya 1 ronde de 8 pour chaque joueur. Enfin, le nombre de cartes diminue de nouveau \u00c3\u00a0 1 et puis il ya 1 tour nouveau par joueur. Dans les cartes version longue commence \u00c3\u00a0 8 h, rendez-vous \u00c3\u00a0 1, puis de nouveau \u00c3\u00a0 8. Atouts sont d\u00c3\u00a9cid\u00c3\u00a9es en tournant la carte du dessus apr\u00c3\u00a8s la transaction. Si vous avez un atout et atouts ne sont pas conduire, vous devez jouer de la atout. Si le nombre de cartes est de 8, puis il n'y a pas atouts. Chaque joueur marque le nombre de tours, ils soumissionnent plus 5 si elles font le contrat. S'ils ratent le contrat d\u00c3\u00a9duire 1 pour chaque tour de plus ou moins. Gr\u00c3\u00a2ce \u00c3\u00a0 cette m\u00c3\u00a9thode de notation diff\u00c3\u00a9rente de votre classement des joueurs n'est pas affect\u00c3\u00a9 \u00c3\u00a0 jouer au whist roumaine, m\u00c3\u00aame si il ya 8 tableaux des meilleurs scores pour les meilleurs scores. Vous pouvez voir la carte bancaire utilis\u00c3\u00a9e pour d\u00c3\u00a9terminer l'emporte en touchant la zone en haut \u00c3\u00a0 droite de la ma\u00c3\u00aetresse \u00c3\u00a9cran. Vous marquez + / - 5 points pour gagner / perdre 5 mains cons\u00c3\u00a9cutives.\n\n");
		TextView headingOhHell = new TextView(this);
		headingOhHell.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingOhHell.setTextColor(0xffeeeeee);
		headingOhHell.setText("Oh Hell:");
		TextView textViewOhHell = new TextView(this);
		textViewOhHell.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewOhHell.setTextColor(0xffaaaaaa);
		textViewOhHell.setText("\"Oh Hell\" est une variante de whist contrat similaire au type de jeu \"Down & Up\" o\u00c3\u00b9 les atouts sont d\u00c3\u00a9cid\u00c3\u00a9es en retournant la carte du dessus. Vous pouvez voir la carte exacte utilis\u00c3\u00a9e pour d\u00c3\u00a9terminer l'emporte en touchant la zone en haut \u00c3\u00a0 droite de la ma\u00c3\u00aetresse \u00c3\u00a9cran. Mains partir de 10 cartes \u00c3\u00a0 l'exception 6 joueurs qui commencent \u00c3\u00a0 8. La variante \"Reverse\" commence \u00c3\u00a0 1, augmente au maximum, puis de nouveau \u00c3\u00a0 1. Votre note joueur est affect\u00c3\u00a9 en jouant \"Oh Hell\" mais pas \"Reverse Oh Hell\" en raison des mains de d\u00c3\u00a9part \u00c3\u00a0 1.\n\n");
		TextView headingHighScores = new TextView(this);
		headingHighScores.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingHighScores.setTextColor(0xffeeeeee);
		headingHighScores.setText("Meilleurs scores:");
		TextView textViewHighScores = new TextView(this);
		textViewHighScores.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewHighScores.setTextColor(0xffaaaaaa);
		textViewHighScores.setText("Les scores \u00c3\u00a9lev\u00c3\u00a9s sont affich\u00c3\u00a9s en s\u00c3\u00a9lectionnant cette option dans l'\u00c3\u00a9cran titre. Vous appareil tentera de se connecter \u00c3\u00a0 l'Internet pour t\u00c3\u00a9l\u00c3\u00a9charger les derniers r\u00c3\u00a9sultats. Pas de connexion Internet est effectu\u00c3\u00a9e pendant la lecture normale. Le tableau premier score \u00c3\u00a9lev\u00c3\u00a9 est la liste des meilleurs joueurs class\u00c3\u00a9s. Votre note est mise \u00c3\u00a0 jour chaque fois que vous avez termin\u00c3\u00a9 un coup de main en fonction de votre position pour que la main. Il ne peut pas descendre plus bas que la valeur initiale de 1000. Les notes sont plus difficiles \u00c3\u00a0 am\u00c3\u00a9liorer, \u00c3\u00a0 des multiples de 10000. Si vous quittez \u00c3\u00a0 la mi-main votre note est r\u00c3\u00a9gl\u00c3\u00a9e comme si vous avez perdu la main, il est restaur\u00c3\u00a9 si vous reprenez la partie. Les autres tables d'afficher les meilleurs scores pour chaque type de jeu, il ya 28 de ces tableaux au total.\n\n");
		TextView headingMultiPlayer = new TextView(this);
		headingMultiPlayer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingMultiPlayer.setTextColor(0xffeeeeee);
		headingMultiPlayer.setText("Multijoueur:");
		TextView textViewMultiPlayer = new TextView(this);
		textViewMultiPlayer.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewMultiPlayer.setTextColor(0xffaaaaaa);
		textViewMultiPlayer.setText("Jeux multijoueurs sont divis\u00c3\u00a9s en 3 cat\u00c3\u00a9gories. \"Waiting For Players:\" signifie que le jeu n'a pas encore commenc\u00c3\u00a9, \"Joinable Games:\" signifie que le jeu a commenc\u00c3\u00a9, mais dispose d'un espace pour vous, si vous vous joignez vous prendra en charge \u00c3\u00a0 partir de l'ordinateur. \"Full Games:\" signifie que vous ne pouvez pas participer \u00c3\u00a0 ce match. Le jeu est le m\u00c3\u00aame que le mode solo, sauf que vous avez maintenant les d\u00c3\u00a9lais d'attente pour votre tour. Vous pouvez envoyer un message aux autres joueurs en cliquant sur le \"Bavarder\" bouton. Si vous cr\u00c3\u00a9ez un jeu, vous pouvez commencer le jeu avec 2 joueurs ou plus. L'ordinateur va prendre la part des autres joueurs. Si vous rejoignez une partie qui n'a pas encore commenc\u00c3\u00a9, vous ne pouvez pas d\u00c3\u00a9marrer le match. Les chiffres entre parenth\u00c3\u00a8ses apr\u00c3\u00a8s le nom du jeu indiquent la main en cours et le nombre total de mains pour ce match. Si vous manquez 3 tours d'affil\u00c3\u00a9e en raison de d\u00c3\u00a9lais d'attente vous sera amorc\u00c3\u00a9 \u00c3\u00a0 partir de la partie.\n\n");
		TextView headingMultiRatings = new TextView(this);
		headingMultiRatings.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		headingMultiRatings.setTextColor(0xffeeeeee);
		headingMultiRatings.setText("Notes Multijoueurs:");
		TextView textViewMultiRatings = new TextView(this);
		textViewMultiRatings.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		textViewMultiRatings.setTextColor(0xffaaaaaa);
		textViewMultiRatings.setText("\u00c3\u2030valuations multijoueurs sont les m\u00c3\u00aames que pour le jeu en solo, sauf que les r\u00c3\u00a9sultats contre comptage joueurs r\u00c3\u00a9els. Votre note est mis \u00c3\u00a0 jour apr\u00c3\u00a8s chaque main si vous avez commenc\u00c3\u00a9 et termin\u00c3\u00a9 la main. Notes ne sont pas plus difficiles \u00c3\u00a0 am\u00c3\u00a9liorer, \u00c3\u00a0 des valeurs plus \u00c3\u00a9lev\u00c3\u00a9es. Il ya aussi un moyen victoire \"Win Avg\" valeur en fonction de votre dossier, ce qui est \u00c3\u00a9galement mis \u00c3\u00a0 jour apr\u00c3\u00a8s chaque main. Si cela est positif, cela signifie que vous avez gagn\u00c3\u00a9 plus de mains que vous avez perdues. Vous devez effectuer 1000 mains pour avoir une moyenne de victoire valide. Laissant une main au milieu r\u00c3\u00a8gleront vos notes comme si vous aviez perdu la main. En cliquant \"Notes\" affiche la liste des tous les temps, en cliquant sur \"En ligne\" filtres de la m\u00c3\u00aame liste de joueurs en ligne.\n\n\n");
		TextView textViewContact = new TextView(this);
		textViewContact.setTextSize(TypedValue.COMPLEX_UNIT_DIP,htextscale);
		// Html.fromHtml turns the anchor into a clickable span. HTML parsing collapses the
		// trailing newlines, so this block does not get the blank-line spacing the plain-text
		// bodies have.
		textViewContact.setText(Html.fromHtml("Des commentaires ou des suggestions s'il vous pla\u00c3\u00aet contacter: <a href=\"mailto:feedback@cardgames.example\">feedback@cardgames.example</a>\n\n\n"));
		textViewContact.setTextColor(0xffaaaaaa);
		// Without LinkMovementMethod the link is drawn but taps on it do nothing. It must be set
		// on this view, because the span comes from its text.
		textViewContact.setMovementMethod(LinkMovementMethod.getInstance());
		// The order of these addView calls is the reading order on screen. Each heading must go
		// directly before its own body. The contact view has no heading and comes last.
		linearLayout.addView(headingDescription);
		linearLayout.addView(textViewDescription);
		linearLayout.addView(headingBid);
		linearLayout.addView(textViewBid);
		linearLayout.addView(headingPlay);
		linearLayout.addView(textViewPlay);
		linearLayout.addView(headingScoring);
		linearLayout.addView(textViewScoring);
		linearLayout.addView(headingInterface);
		linearLayout.addView(textViewInterface);
		linearLayout.addView(headingControls);
		linearLayout.addView(textViewControls);
		linearLayout.addView(headingGameTypes);
		linearLayout.addView(textViewGameTypes);
		linearLayout.addView(headingRomanian);
		linearLayout.addView(textViewRomanian);
		linearLayout.addView(headingOhHell);
		linearLayout.addView(textViewOhHell);
		linearLayout.addView(headingHighScores);
		linearLayout.addView(textViewHighScores);
		linearLayout.addView(headingMultiPlayer);
		linearLayout.addView(textViewMultiPlayer);
		linearLayout.addView(headingMultiRatings);
		linearLayout.addView(textViewMultiRatings);
		linearLayout.addView(textViewContact);
		// setPadding takes pixels, not dip. The left edge gets 4 and the other sides 2, so the gap
		// shrinks on denser screens.
		linearLayout.setPadding(4,2,2,2);
		// A ScrollView holds a single child, so every section goes into linearLayout and only that
		// layout is added here.
		scrollView.addView(linearLayout);
		b.setView(scrollView);
		// create() is called once and the dialog is shown right away. No reference is kept, so the
		// next call builds a fresh one.
		AlertDialog alert = b.create();
		alert.show();
	}

}
