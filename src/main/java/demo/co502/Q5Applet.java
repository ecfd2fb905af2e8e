/*
 * Runs Q5 in a read-only text area, turning the area's key events into characters on Q5's keyboard
 * channel.
 */
package demo.co502;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import jcsp.awt.ActiveApplet;
import jcsp.awt.ActiveTextArea;
import jcsp.lang.CSProcess;
import jcsp.lang.One2OneChannel;

public class Q5Applet extends ActiveApplet {
	public void init() {

			One2OneChannel screen = new One2OneChannel();
			final One2OneChannel key = new One2OneChannel();
			final One2OneChannel control = new One2OneChannel();

			setLayout(new BorderLayout());
	
			ActiveTextArea console = new ActiveTextArea(screen, null, "", 80, 25);
			add("Center", console);
			console.setEditable(false);
	
			console.addKeyEventChannel(key);
			
			par.addProcess(console);
			par.addProcess(
				new CSProcess() {
					public void run() {
						while(true) {
							final KeyEvent event = (KeyEvent) key.read();
							// Only KEY_TYPED events carry the typed character; pressed and
							// released events are dropped, so each keystroke sends one Character.
							if (event.getID() == KeyEvent.KEY_TYPED) control.write(new Character(event.getKeyChar()));
						}
					}
				}
			);
			// Q5 receives no error channel.
			par.addProcess(
				new Q5(control, screen, null)
			);
			
		network.start();

	}
}
