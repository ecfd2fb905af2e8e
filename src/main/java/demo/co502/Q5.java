/*
 * Echoes typed characters to the screen, upper-casing letters and releasing at most one character
 * every half second, while a bounded type-ahead buffer holds keys typed in the meantime.
 * Characters flow from the keyboard into TypeAheadBuffer, which releases one only when
 * AutoPrompter asks on reqin. AutoPrompter hands it to SlowProcess, whose output BellPlex forwards
 * to the screen. When the buffer is full, TypeAheadBuffer signals on the beep channel and BellPlex
 * rings the bell instead.
 */
package demo.co502;

import java.awt.Toolkit;

import jcsp.lang.Alternative;
import jcsp.lang.AltingChannelInput;
import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;
import jcsp.lang.One2OneChannel;
import jcsp.lang.Parallel;

public class Q5 implements CSProcess {
	
	private AltingChannelInput keyboard;
	private ChannelOutput screen;
	private ChannelOutput error;
	
	/**
	 * Capacity of the type-ahead ring buffer: while 10 keys are held, an eleventh is read,
	 * discarded and signalled as an error.
	 */
	static final int MAX = 10;
	
		class TypeAheadBuffer implements CSProcess {
			private AltingChannelInput in;
			private AltingChannelInput req;
			private ChannelOutput out;
			private ChannelOutput error;
			
			public TypeAheadBuffer(AltingChannelInput in, AltingChannelInput req, ChannelOutput out, ChannelOutput error) {
				this.in = in;
				this.req = req;
				this.out = out;
				this.error = error;
			}
			public void run() {
				final Alternative alt = new Alternative();
				final AltingChannelInput[] channels = new AltingChannelInput[]{in, req};
				int start = 0, end = 0, size = 0;
				boolean[] guard = new boolean[2];
				guard[0] = true;
				final Object[] buffer = new Object[MAX];
				
				while(true) {
					// The request guard opens only while something is buffered, so a request is
					// never served from an empty buffer; input stays enabled, so a full buffer
					// still drains the keyboard.
					guard[1] = size > 0;
					switch (alt.select(channels, guard)) {
					case 0: // in
						Object x = in.read();
						if (size < MAX) {
							buffer[end] = x;
							// Ring-buffer wrap: with MAX 10 and end 9, end becomes 0.
							end = (end+1) % MAX;
							size++;
						}
						else error.write(true);
						break;
					case 1: // req
						req.read();
						System.out.println(buffer[start]);
						out.write(buffer[start]);
						start = (start+1) % MAX;
						size--;
						break;
					}
				}
			}	
		}

		class AutoPrompter implements CSProcess {
			private ChannelInput in;
			private ChannelOutput req;
			private ChannelOutput out;
			
			public AutoPrompter(ChannelInput in, ChannelOutput req, ChannelOutput out) {
				this.in = in;
				this.req = req;
				this.out = out;
			}
			public void run() {
				// Asks for one item at a time and blocks until SlowProcess takes it, so keys typed
				// meanwhile pile up in the buffer.
				while(true) {
					// request the next buffered item and pass it on
					req.write(true);
					out.write(in.read());
				}
			}
		}

		class BellPlex implements CSProcess {
			private AltingChannelInput in;
			private ChannelOutput out;
			private AltingChannelInput control;
			
			public BellPlex(AltingChannelInput in, ChannelOutput out, AltingChannelInput control) {
				this.in = in;
				this.out = out;
				this.control = control;
			}
			public void run() {
				Alternative alt = new Alternative();
				AltingChannelInput[] channels = new AltingChannelInput[]{in, control};
				while(true) {
					switch(alt.select(channels)) {
					case 0: // in
						out.write(in.read());
						break;
					case 1: // control
						control.read();
						java.awt.Toolkit.getDefaultToolkit().beep();
						break;
					}
				}
			}
		}


		class SlowProcess implements CSProcess {
			
			private ChannelInput in;
			private ChannelOutput out;
			
			public SlowProcess(ChannelInput in, ChannelOutput out) {
				this.in = in;
				this.out = out;
			}
			
			public void run() {
				while (true) {
					char x = ((Character)in.read()).charValue();
					// Only ASCII a to z are upper-cased; every other character passes unchanged.
					if (x>='a' && x<='z') x = Character.toUpperCase(x);
					out.write(new Character(x));
					try {
						// The half-second pause limits output to about two characters a second.
						Thread.sleep(500);
					} catch (InterruptedException ex) {}
				} 
			}		
		}

	
	public Q5(AltingChannelInput keyboard, ChannelOutput screen, ChannelOutput error) {
		this.keyboard  = keyboard;
		this.screen  = screen;
		this.error  = error;
	}
	
	public void run() {
		
			One2OneChannel reqin = new One2OneChannel();
			One2OneChannel slowin = new One2OneChannel();
			One2OneChannel slowout = new One2OneChannel();
			One2OneChannel promptout = new One2OneChannel();
			One2OneChannel beep = new One2OneChannel();

			Parallel par = new Parallel(new CSProcess[] {
					new TypeAheadBuffer(keyboard, reqin, slowin, beep), 
					new AutoPrompter(slowin, reqin, slowout),
					new SlowProcess(slowout, promptout),
					new BellPlex(promptout, screen, beep)
					});
		
		par.run();
	}
	
}
