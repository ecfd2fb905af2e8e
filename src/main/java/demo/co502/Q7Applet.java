/*
 * Runs Q7 in a text area that shows each philosopher's sitting and fork actions as lines of text;
 * Q7 receives no keyboard or error channel.
 */
package demo.co502;

import java.awt.BorderLayout;

import jcsp.awt.ActiveApplet;
import jcsp.awt.ActiveTextArea;
import jcsp.lang.CSProcess;
import jcsp.lang.One2OneChannel;

public class Q7Applet extends ActiveApplet {
	public void init() {

				One2OneChannel screen = new One2OneChannel();

				setLayout(new BorderLayout());

				ActiveTextArea console = new ActiveTextArea(screen, null, "", 80, 25);
				add("Center", console);

				par.addProcess(console);
				par.addProcess(
						new Q7(null, screen, null)
				);

		network.start();

	}
}
