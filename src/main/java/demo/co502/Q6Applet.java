/*
 * Runs Q6 in a text area; Q6 gets no keyboard or error channel, since its marks come from a
 * bundled resource file.
 */
package demo.co502;

import java.awt.BorderLayout;

import jcsp.awt.ActiveApplet;
import jcsp.awt.ActiveTextArea;
import jcsp.lang.CSProcess;
import jcsp.lang.One2OneChannel;

public class Q6Applet extends ActiveApplet {
	public void init() {
		super.init();

				One2OneChannel screen = new One2OneChannel();

				setLayout(new BorderLayout());

				ActiveTextArea console = new ActiveTextArea(screen, null, "", 80, 25);
				add("Center", console);

				par.addProcess(console);
				par.addProcess(
						new Q6(null, screen, null)
				);

		network.start();
	}
}
