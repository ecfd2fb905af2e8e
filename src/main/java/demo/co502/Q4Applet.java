package demo.co502;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Panel;

import jcsp.awt.ActiveApplet;
import jcsp.awt.ActiveButton;
import jcsp.awt.ActiveTextArea;
import jcsp.lang.CSProcess;
import jcsp.lang.Many2OneChannel;
import jcsp.lang.One2OneChannel;
import jcsp.util.buildingblocks.Substitute;

/**
 * Each button's press becomes a distinct character on the shared keys channel, so Q4 reads all
 * five commands from one input.
 */
public class Q4Applet extends ActiveApplet {
	public void init() {

			final One2OneChannel resetNos = new One2OneChannel();
			final One2OneChannel resetInt = new One2OneChannel();
			final One2OneChannel resetPairs = new One2OneChannel();
			final One2OneChannel pause = new One2OneChannel();
			final One2OneChannel stop = new One2OneChannel();
			// This is many-to-one because five Substitute processes all write to it.
			final Many2OneChannel keys = new Many2OneChannel();
			final One2OneChannel display = new One2OneChannel();

			setLayout(new BorderLayout());

			// Output to the screen comes from display; no event channel is attached here, so the
			// text area only shows text.
			final ActiveTextArea screen = new ActiveTextArea(display, null, "", 80, 25);
			add("Center", screen);

			Container buttons = new Panel();
			buttons.setLayout(new FlowLayout());
			add("South", buttons);

			final ActiveButton bResetNos = new ActiveButton(null, resetNos, "Reset Nos");
			buttons.add(bResetNos);

			final ActiveButton bResetInt = new ActiveButton(null, resetInt, "Reset Int");
			buttons.add(bResetInt);

			final ActiveButton bResetPairs = new ActiveButton(null, resetPairs, "Reset Pairs");
			buttons.add(bResetPairs);

			final ActiveButton bPause = new ActiveButton(null, pause, "Pause");
			buttons.add(bPause);

			final ActiveButton bStop = new ActiveButton(null, stop, "Stop");
			buttons.add(bStop);

			par.addProcess(screen);
			par.addProcess(bResetNos);
			// The character must differ per button ('N', 'I', 'P', 'S', 'Q'), or two buttons would
			// look the same on keys.
			par.addProcess(new Substitute(resetNos, keys, new Character('N')));
			par.addProcess(bResetInt);
			par.addProcess(new Substitute(resetInt, keys, new Character('I')));
			par.addProcess(bResetPairs);
			par.addProcess(new Substitute(resetPairs, keys, new Character('P')));
			par.addProcess(bPause);
			par.addProcess(new Substitute(pause, keys, new Character('S')));
			par.addProcess(bStop);
			par.addProcess(new Substitute(stop, keys, new Character('Q')));

			// Q4 gets no error channel.
			par.addProcess(new Q4(keys, display, null));

		network.start();

	}
}
