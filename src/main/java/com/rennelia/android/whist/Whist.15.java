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
 * Activity that hosts the game and builds the Spanish instructions dialog. large_screen picks the
 * dialog's body text size, and mWhistThread supplies the player state that decides whether the
 * dialog may open.
 */
public class Whist extends Activity 
{
	public boolean large_screen;
	private WhistView.WhistThread mWhistThread;

	/**
	 * Builds and shows a scrollable dialog of headings, each followed by a body paragraph. It
	 * shows nothing while the game thread has no players array, so it is a no-op before players
	 * are set up.
	 */
	public void InstructionsES()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The builder is already created at this point, but no dialog is shown on this path.
		// Anything added before this return would still run when the method exits early.
		if ( mWhistThread.mPlayers == null )
			return;
		// A custom title view is used instead of setTitle so the title colour, background and size
		// can be set. The colours are ARGB ints, so 0xffeeeeee is opaque light grey on opaque dark
		// grey 0xff444444.
		TextView tv = new TextView(this);
		tv.setTextColor(0xffeeeeee);
		tv.setBackgroundColor(0xff444444);
		// The title size is in density-independent pixels, so it keeps the same physical size
		// across screen densities. It does not depend on large_screen, unlike the body text.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
		tv.setText("Instructions");
		// Only the left edge gets padding, so the title text does not touch the dialog border.
		tv.setPadding(4,0,0,0);
		builder.setCustomTitle(tv);
		// A cancelable dialog can be dismissed with the device Back button or by touching outside
		// it, which matches the Back behaviour described in the control text.
		builder.setCancelable(true);		
		// A ScrollView may hold only one direct child, so every text view goes into a single
		// vertical LinearLayout that is then added to the ScrollView.
		ScrollView sv = new ScrollView(this);
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// Body and heading size is 16 dip on large screens and 12 dip otherwise. Every section
		// below reads this one value, so changing it here resizes all of them together.
		float textsize = 16;
		if ( ! large_screen)
			textsize = 12;
		// Each section is a pair of views: a heading in 0xffeeeeee and a body in the dimmer
		// 0xffaaaaaa. The difference in shade is what separates the headings from the text.
		TextView info = new TextView(this);
		info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
		info.setTextColor(0xffeeeeee);
		info.setText("Descripci\u00c3\u00b3n:");
		TextView instructions = new TextView(this);
		instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
		instructions.setTextColor(0xffaaaaaa);
        // The trailing "\n\n" in each body string makes the visual gap before the next heading.
        // There is no margin or layout spacing between the views.
        instructions.setText("El Whist de contrato es un juego de cartas basado en las bazas, donde juegas contra 2-5 adversarios con inteligencia artificial o contra otros jugadores en el modo multijugador online. Se juega con una baraja francesa normal. El juego tiene 2 fases:\n\n ");
        TextView t1 = new TextView(this);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t1.setTextColor(0xffeeeeee);
        t1.setText("Fase de apuestas:");
        TextView bet_instructions = new TextView(this);
        bet_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        bet_instructions.setTextColor(0xffaaaaaa);
        bet_instructions.setText("La fase de apuestas sirve para que cada jugador elija el n\u00c3\u00bamero de bazas que cree que va a ganar en esa mano. Selecciona la apuesta usando los botones de apuesta. El \u00c3\u00baltimo jugador que apuesta no puede apostar un n\u00c3\u00bamero de bazas tal que sumado a las apuestas de los otros sean igual al n\u00c3\u00bamero de bazas en juego de esa mano. Esto es para que no todos los jugadores puedan cumplir con sus apuestas. El n\u00c3\u00bamero de apuesta representa el n\u00c3\u00bamero exacto de bazas que el jugador cree que puede hacer, no es el n\u00c3\u00bamero de bazas m\u00c3\u00adnimas que puede hacer.\n\n");
        TextView t3 = new TextView(this);
        t3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t3.setTextColor(0xffeeeeee);
        t3.setText("Fase de juego:");
        TextView play_instructions = new TextView(this);
        play_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        play_instructions.setTextColor(0xffaaaaaa);
        play_instructions.setText("La fase de juego comienza cuando el jugador a la izquierda del repartidor selecciona una carta cualquiera para jugarla. Los siguientes jugadores tienen que jugar una carta del mismo palo si es posible, ganando la baza la carta m\u00c3\u00a1s alta. Si un jugador no tiene cartas del palo que se est\u00c3\u00a1 jugando, puede echar una carta de triunfo para intentar ganar la baza o bien tirar una carta de otro palo, perdiendo la baza. El palo de triunfo se muestra en un cuadro en la esquina superior derecha de la pantalla. Los triunfos vencen al palo de salida y una vez que alguien lo juega, el triunfo m\u00c3\u00a1s alto gana la baza. El ganador de una baza continua el juego seleccionando otra de sus cartas. Si \"NT\" se muestra en el cuadro que indica el palo de triunfo, significa que esa mano se juega sin triunfos. \n\n");
        TextView t4 = new TextView(this);
        t4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t4.setTextColor(0xffeeeeee);
        t4.setText("Puntuaci\u00c3\u00b3n:");
        TextView score_instructions = new TextView(this);
        score_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        score_instructions.setTextColor(0xffaaaaaa);
        score_instructions.setText("Despu\u00c3\u00a9s de que la mano se acabe, cada jugador recibe 1 punto por cada baza que gane y 10 puntos adicionales si gan\u00c3\u00b3 exactamente las bazas que apost\u00c3\u00b3. La hoja de puntuaci\u00c3\u00b3n muestra el n\u00c3\u00bamero de cartas de cada ronda en la columna m\u00c3\u00a1s a la izquierda y los puntos de los jugadores hasta ese momento en las restantes columnas. \n\n ");
        TextView t5 = new TextView(this);
        t5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t5.setTextColor(0xffeeeeee);
        t5.setText("Interfaz:");
        TextView visual_instructions = new TextView(this);
        visual_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        visual_instructions.setTextColor(0xffaaaaaa);
        visual_instructions.setText("Las cartas de su mano son mostradas en la parte inferior de la pantalla y usted elige cual jugar tocando sobre ella. Si tiene muchas cartas en su mano, habr\u00c3\u00a1 dos filas de cartas para hacer la elecci\u00c3\u00b3n m\u00c3\u00a1s f\u00c3\u00a1cil. El cuadro de la parte superior izquierda de la pantalla muestra el n\u00c3\u00bamero de cartas de la mano y cu\u00c3\u00a1nto est\u00c3\u00a1n las apuestas sobre (+) o por debajo (-) de este n\u00c3\u00bamero. El jugador que reparte las cartas es indicado mediante una \"D\" (dealer) en un c\u00c3\u00adrculo naranja en su \u00c3\u00a1rea de jugador. A veces las cartas jugadas son tapadas por otras mientras se juega la mano; si esto sucede, toque sobre el \u00c3\u00a1rea de juego para mostrar las cartas de la baza actual en el orden en que fueron jugadas. Si las cartas se juegan demasiado r\u00c3\u00a1pido y pierde alguna de vista, puede tocar sobre el \u00c3\u00a1rea del jugador que gan\u00c3\u00b3 la baza para revisarlas y verlas en el orden en que fueron jugadas.\n\n");
        TextView t6 = new TextView(this);
        t6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t6.setTextColor(0xffeeeeee);
        t6.setText("Los controles del dispositivo:");
        TextView control_instructions = new TextView(this);
        control_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        control_instructions.setTextColor(0xffaaaaaa);
        control_instructions.setText("Pulse el bot\u00c3\u00b3n \"Men\u00c3\u00ba\" de su dispositivo para ver estas instrucciones, cambiar el nombre del jugador, calificar el juego o ver las opciones para cambiar el fondo de la pantalla. Pulse el bot\u00c3\u00b3n \"Atr\u00c3\u00a1s\" de su dispositivo para cancelar la pantalla actual, por ejemplo: \"Instrucciones\", o para regresar a la pantalla principal. Si se encuentra en la pantalla principal y tiene una partida que no est\u00c3\u00a1 acabada, puede tocar sobre \"Continuar Partida\" para seguir exactamente por donde la dej\u00c3\u00b3. Puede hacer esto tambi\u00c3\u00a9n si cierra la aplicaci\u00c3\u00b3n y la abre de nuevo.\n\n");
        TextView t7 = new TextView(this);
        t7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t7.setTextColor(0xffeeeeee);
        t7.setText("Tipos de juegos:");
        TextView tog_instructions = new TextView(this);
        tog_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        tog_instructions.setTextColor(0xffaaaaaa);
        tog_instructions.setText("Si el tipo de juego es \"Descendente\" del n\u00c3\u00bamero de cartas en la mano se iniciar\u00c3\u00a1 en el m\u00c3\u00a1ximo posible de la plataforma seleccionada y el n\u00c3\u00bamero de jugadores y se reducir\u00c3\u00a1 en 1 de cada mano con la mano final que constar\u00c3\u00a1 de una tarjeta de cada uno. Si el tipo de juego es \"Down & Up\" las manos disminuir\u00c3\u00a1 a medida que en forma descendente a continuaci\u00c3\u00b3n, volver a subir hasta el valor m\u00c3\u00a1ximo. Si el tipo de juego es \"M\u00c3\u00a1xima\", el juego constar\u00c3\u00a1 de 10 manos, todos con el mayor n\u00c3\u00bamero posible de tarjetas.\n\n");
        TextView t8 = new TextView(this);
        t8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t8.setTextColor(0xffeeeeee);
        t8.setText("Rumano Whist:");
        TextView ru_instructions = new TextView(this);
        ru_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        ru_instructions.setTextColor(0xffaaaaaa);
        ru_instructions.setText("El Whist rumano es una variaci\u00c3\u00b3n del Whist de contrato, en el que s\u00c3\u00b3lo se usan las cartas m\u00c3\u00a1s altas de cada palo para jugar con 8 cartas. Por ejemplo, con 3 jugadores s\u00c3\u00b3lo se usan A, K, Q, J, 10, 9. Se empieza a jugar manos con 1 carta y hay tantas rondas con 1 carta como jugadores hayan. Entonces, se juega con 1 carta m\u00c3\u00a1s en cada ronda hasta que se llega a 8 cartas. Se juegan tantas manos de 8 cartas como jugadores hayan. Finalmente, el n\u00c3\u00bamero de cartas va disminuyendo de una en una hasta la mano de 1 carta, cuando de nuevo se juegan tantas manos con 1 carta como jugadores hayan. En la versi\u00c3\u00b3n larga se empieza con 8 cartas, se llega a 1, y se vuelve a 8. El palo de triunfo se decide girando la carta que est\u00c3\u00a1 en lo alto del mazo tras el reparto. Si tiene alg\u00c3\u00ban triunfo y no puede seguir el palo de salida, debe jugar un triunfo. Si el n\u00c3\u00bamero de cartas es 8, entonces se juega sin triunfos. Cada jugador se apunta tantos puntos como la suma de las bazas conseguidas m\u00c3\u00a1s 5 adicionales por cumplir el contrato. Si no cumple, pierde 1 punto por cada baza por encima o por debajo. Debido a este m\u00c3\u00a9todo de puntuaci\u00c3\u00b3n diferente, tu \u00c3\u00adndice de jugador no se ve afectado por jugar al whist rumano, aunque hay 8 mesas de puntuaciones m\u00c3\u00a1ximas para las mejores puntuaciones.\n\n");
        TextView t9 = new TextView(this);
        t9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t9.setTextColor(0xffeeeeee);
        t9.setText("Oh Hell:");
        TextView oh_instructions = new TextView(this);
        oh_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        oh_instructions.setTextColor(0xffaaaaaa);
        oh_instructions.setText("Oh Hell es una variaci\u00c3\u00b3n del Whist de contrato similar al \"Down & Up\", donde el palo de triunfo es decidido dando la vuelta a la carta de arriba del mazo. Puede ver la carta exacta usada para determinar el palo de triunfo tocando en el \u00c3\u00a1rea de triunfo, situada en la parte superior derecha de la pantalla. Las manos empiezan con 10 cartas, excepto para 6 jugadores, que empiezan con 8. La variante \"Reverse\" empieza con una carta, llega al m\u00c3\u00a1ximo y entonces vuelve a una. La puntuaci\u00c3\u00b3n del jugador se ve afectada al jugar al \"Oh Hell\", pero no al \"Reverse Oh Hell\", porque sus manos empiezan con una sola carta.\n\n");
        TextView t10 = new TextView(this);
        t10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t10.setTextColor(0xffeeeeee);
        t10.setText("Puntuaciones:");
        TextView sc_instructions = new TextView(this);
        sc_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        sc_instructions.setTextColor(0xffaaaaaa);
        sc_instructions.setText("Las mejores puntuaciones son mostradas al seleccionar esta opci\u00c3\u00b3n en el menu principal. Su dispositivo intentar\u00c3\u00a1 conectar con internet para descargar las \u00c3\u00baltimas puntuaciones. No hay conexiones a internet durante una partida normal. La primera tabla de puntuaciones muestra los mejores jugadores. Su puntuaci\u00c3\u00b3n se actualiza cada vez que acaba de jugar una mano, bas\u00c3\u00a1ndose en su posici\u00c3\u00b3n en ella. No puede ser menor que la cantidad inicial de 1000. Es m\u00c3\u00a1s dif\u00c3\u00adcil mejorar en la clasificaci\u00c3\u00b3n en m\u00c3\u00baltiplos de 10000. Si deja de jugar una mano, su puntuaci\u00c3\u00b3n ser\u00c3\u00a1 ajustada como si la hubiera perdido, pero es restaurada si vuelve al juego. Las otras tablas muestran los mejores marcadores para cada tipo de juego, hay 28 de estas tablas en total.\n\n");
        TextView t11 = new TextView(this);
        t11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t11.setTextColor(0xffeeeeee);
        t11.setText("Multijugador:");
        TextView mp_instructions = new TextView(this);
        mp_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        mp_instructions.setTextColor(0xffaaaaaa);
        mp_instructions.setText("Los juegos multijugador se dividen en 3 categor\u00c3\u00adas. \"Waiting For Players:\" significa que la partida a\u00c3\u00ban no ha empezado; \"Joinable Games:\" significa que la partida ya ha empezado, pero hay espacio para usted. Si se une, sustituir\u00c3\u00a1 a la computadora. \"Full Games:\" significa que no puede unirse a esa partida. La forma de jugar es la misma que en partidas de un solo jugador, excepto que ahora tiene un l\u00c3\u00admite de tiempo cada turno. Puede enviar mensajes a los otros jugadores tocando en el bot\u00c3\u00b3n de Chat. Si crea un juego, puede empezarlo con 2 o m\u00c3\u00a1s jugadores. La computadora controlar\u00c3\u00a1 el resto de jugadores. Si se une a una partida que a\u00c3\u00ban no ha empezado, no puede empezar la partida. Los n\u00c3\u00bameros entre par\u00c3\u00a9ntesis tras el nombre de la partida indica la mano que se est\u00c3\u00a1 jugando y el n\u00c3\u00bamero total de manos. Si pierde 3 turnos seguidos por consumir su l\u00c3\u00admite de tiempo, ser\u00c3\u00a1 expulsado de la partida.\n\n");
        TextView t12 = new TextView(this);
        t12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        t12.setTextColor(0xffeeeeee);
        t12.setText("Puntuaciones de Multijugador:");
        TextView mp_sc_instructions = new TextView(this);
        mp_sc_instructions.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        mp_sc_instructions.setTextColor(0xffaaaaaa);
        mp_sc_instructions.setText("Las puntuaciones de multijugador son las mismas que las de las partidas individuales, excepto que s\u00c3\u00b3lo los resultados contra jugadores humanos cuentan. Su puntuaci\u00c3\u00b3n se actualiza despu\u00c3\u00a9s de cada mano, si la empezaste y la terminaste. Las puntuaciones no son m\u00c3\u00a1s dif\u00c3\u00adciles de mejorar con valores m\u00c3\u00a1s altos. Hay tambi\u00c3\u00a9n una media de victorias (Win Avg) basado en su registro, esto tambi\u00c3\u00a9n se actualiza tras cada mano. Si es positiva significa que ha ganado m\u00c3\u00a1s manos de las que ha perdido. Necesita completar 1000 manos para tener una media de victorias (Win Avg) v\u00c3\u00a1lida. Dejar una mano cuando no ha terminado a\u00c3\u00ban es lo mismo que perder esa mano en cuanto a la puntuaci\u00c3\u00b3n. Tocando en \"Ratings\" podr\u00c3\u00a1 ver la tabla de los mejores de siempre. Tocando en \"Online\" ver\u00c3\u00a1 los mismos datos pero s\u00c3\u00b3lo de los jugadores que est\u00c3\u00a1n en l\u00c3\u00adnea en ese momento.\n\n\n");
        TextView contact = new TextView(this);
        contact.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textsize);
        // Html.fromHtml treats newlines as ordinary whitespace, so the "\n\n\n" here adds no blank
        // lines, unlike in the plain setText calls above. The anchor becomes a clickable span only
        // because a movement method is set afterwards.
        contact.setText(Html.fromHtml("Para cualquier comentario o sugerencia, por favor contacte: <a href=\"mailto:feedback@mail.example\">feedback@mail.example</a>\n\n\n"));
        contact.setTextColor(0xffaaaaaa);
        // Without LinkMovementMethod, the mailto span would be drawn as a link but touching it
        // would do nothing.
        contact.setMovementMethod(LinkMovementMethod.getInstance());
        // The order of these addView calls is the order the sections appear on screen. Each
        // heading must be added directly before its body.
        ll.addView(info);
        ll.addView(instructions);
        ll.addView(t1);
        ll.addView(bet_instructions);
        ll.addView(t3);
        ll.addView(play_instructions);
        ll.addView(t4);
        ll.addView(score_instructions);
        ll.addView(t5);
        ll.addView(visual_instructions);
        ll.addView(t6);
        ll.addView(control_instructions);
        ll.addView(t7);
        ll.addView(tog_instructions);
        ll.addView(t8);
        ll.addView(ru_instructions);
        ll.addView(t9);
        ll.addView(oh_instructions);
        ll.addView(t10);
        ll.addView(sc_instructions);
        ll.addView(t11);
        ll.addView(mp_instructions);
        ll.addView(t12);
        ll.addView(mp_sc_instructions);
        ll.addView(contact);
        // The layout padding is in raw pixels, not dip, so this margin looks narrower on denser
        // screens.
        ll.setPadding(4, 2, 2, 2);
		sv.addView(ll);
		// The ScrollView becomes the dialog's content, so long text scrolls inside the dialog and
		// the title stays fixed above it.
		builder.setView(sv);
		// A new dialog is built on every call and no reference to it is kept. Calling this twice
		// stacks two dialogs.
		AlertDialog alert = builder.create();
		alert.show();
	}
}
