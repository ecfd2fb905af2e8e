package demo.co502;

import java.util.Random;

import jcsp.lang.Alternative;
import jcsp.lang.AltingChannelInput;
import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;
import jcsp.lang.One2OneChannel;
import jcsp.lang.Parallel;

public class Q7 implements CSProcess {
	
	private ChannelInput keyboard;
	private ChannelOutput screen;
	private ChannelOutput error;

	public static final int SITTING = 0;
	public static final int LEFT_FORK = 1;
	public static final int RIGHT_FORK = 2;


	//keeps track of one philosopher's status
	class Status {
		int kind;
		boolean state;

		public Status(int kind, boolean state)
		{
			this.kind = kind;
			this.state = state;
		}
	}

	//one philosopher repeats four steps: think, grab forks, eat, put down forks
	public class Philosopher implements CSProcess {
		private int id;
		private ChannelOutput left, right, down, up;
		private ChannelOutput[] action;
		private Random rand;


		/**
		 * Writes o1, then o2; the status write happens only after the fork channel write has been
		 * accepted.
		 */
		class ProcessWrite2 implements CSProcess {
			private ChannelOutput out1,out2;
			private Object o1,o2;

			public ProcessWrite2(ChannelOutput out1, ChannelOutput out2, Object o1, Object o2) {
				this.out1 = out1;
				this.out2 = out2;
				this.o1 = o1;
				this.o2 = o2;
			}

			public void run() {
				out1.write(o1);
				out2.write(o2);
			}
		}

		public Philosopher(int id, ChannelOutput left, ChannelOutput right, ChannelOutput down, ChannelOutput up, ChannelOutput[] action) {
			this.id = id;
			this.left = left;
			this.right = right;
			this.down = down;
			this.up = up;
            this.action = action;
            // Seeding with the id makes each philosopher's timing repeatable and different from
            // the others'.
            this.rand  = new Random(id*1000);
		}

		public void run() {
			Parallel grabForks, dropForks;
			ProcessWrite2 acqLeft,acqRight,relLeft,relRight;

			acqLeft = new ProcessWrite2(left,action[0],true,new Status(LEFT_FORK,true));
			acqRight = new ProcessWrite2(right,action[1],true,new Status(RIGHT_FORK,true));
			// Both forks are requested in parallel, so neither order is forced and this finishes
			// only when both are held.
			grabForks = new Parallel(
					new CSProcess[] {
							acqLeft, acqRight
					}
			);

			relLeft = new ProcessWrite2(left,action[0],true,new Status(LEFT_FORK,false));
			relRight = new ProcessWrite2(right,action[1],true,new Status(RIGHT_FORK,false));
			dropForks = new Parallel(
					new CSProcess[] {
						relLeft, relRight
					}
			);
			while(true) {
				try {
					Thread.sleep(rand.nextInt(1000));
				} catch (InterruptedException e) {}
				down.write(true);
				// Sitting status shares action[0] with the left fork, so it reaches MergeStatus in
				// order with that fork's updates.
				action[0].write(new Status(SITTING,true));
				grabForks.run();
				try {
					Thread.sleep(rand.nextInt(1000));
				} catch (InterruptedException e) {}
				dropForks.run();
				// Leaving is reported to Security only after both forks have been dropped.
				up.write(true);
				action[0].write(new Status(SITTING,false));
			}
		}
	}

	class Fork implements CSProcess {
		private AltingChannelInput left, right;

		public Fork(AltingChannelInput left, AltingChannelInput right) {
			this.left = left;
			this.right = right;
		}
		public void run() {
			final Alternative alt = new Alternative();
			final AltingChannelInput[] channels = new AltingChannelInput[]{left, right};

			while(true) {
				// Whoever is selected first holds the fork until its second write; the other
				// neighbour's write blocks until then.
				switch (alt.select(channels)) {
				case 0: // left
					//read signal that the left is grabbed
					left.read();
					//read signal that the left is dropped
					left.read();
					break;
				case 1: // right
					//read signal that the right is grabbed
					right.read();
					//read signal that the right is dropped
					right.read();
					break;
				}
			}
		}
	}

	class Security implements CSProcess {
		private AltingChannelInput[] down;
		private AltingChannelInput[] up;

		public Security(AltingChannelInput[] down, AltingChannelInput[] up) {
			this.down = down;
			this.up = up;
		}
		public void run() {
			final Alternative alt = new Alternative();
			final AltingChannelInput[] channels = new AltingChannelInput[down.length+up.length];
			System.arraycopy(down,0,channels,0,down.length);
			System.arraycopy(up,0,channels,down.length,up.length);

			boolean[] guard = new boolean[channels.length];
			for (int i = 0; i < guard.length; i++)
            	guard[i] = true;

			// With at most 4 of 5 seated, at least one seated philosopher can always get both
			// forks.
			int max = 4; //to avoid deadlock a maxout of 4 is used
			int occupied = 0;

			while(true) {
				//setting the guard corresponds to the select
				for (int i = 0; i < down.length; i++) {
					// Only sit-down requests are gated; stand-up channels stay open so a full
					// table can always empty.
					guard[i] = occupied < max;
				}
				//select the first philosopher that wants to sit down or stand up
				int which = alt.select(channels, guard);
				//a philosopher went to sit down when the index from select is below down.length
				if (which < down.length) {
					channels[which].read();
					occupied++;
				}
				//a philosopher went up if the index from select higher or equal down.length
				else {
					channels[which].read();
					occupied--;
				}
			}
		}
	}


	/**
	 * Combines a philosopher's two action channels into one status stream.
	 */
	class MergeStatus implements CSProcess {
		private AltingChannelInput[] in;
		private ChannelOutput out;

		public MergeStatus(AltingChannelInput[] in, ChannelOutput out) {
			this.in = in;
			this.out = out;
		}
		public void run() {
			final Alternative alt = new Alternative();

			while(true) {
				//select the first fork/philosopher that transmits its status
				int which = alt.select(in);

				Object action = in[which].read();
				out.write(action);
			}
		}
	}

	class Monitor implements CSProcess {
		private AltingChannelInput[] in;
		private ChannelOutput out;

		public Monitor(AltingChannelInput[] in, ChannelOutput out) {
			this.in = in;
			this.out = out;
		}
		/**
		 * Writes a line for each status, naming the philosopher by the index of its channel.
		 */
		public void run() {
			final Alternative alt = new Alternative();

			while(true) {
				int which = alt.select(in);

				Status status = (Status) in[which].read();
				String action;
				if (status.kind == SITTING) action = status.state ? "sits down" : "stands up";
				else action = (status.state ? "picks up " : "puts down ") + (status.kind == LEFT_FORK ? "left" : "right") + " fork";
				out.write("Philosopher " + which + " " + action + "\n");
			}
		}
	}


	class SecureCollege implements CSProcess {
		private ChannelOutput out;

		public SecureCollege(ChannelOutput out) {
			this.out = out;
		}
		public void run() {
			Parallel par;

			One2OneChannel[] forkLeft, forkRight, up, down, status;
			forkLeft = One2OneChannel.create(5);
			forkRight = One2OneChannel.create(5);
			up = One2OneChannel.create(5);
			down = One2OneChannel.create(5);
			status = One2OneChannel.create(5);

			par = new Parallel();
            par.addProcess(new Monitor(status,out));
            par.addProcess(new Security(down,up));
            for (int i = 0; i < 5; i++) {
                // Channel 0 carries left fork and sitting status, and channel 1 the right fork.
                One2OneChannel[] action = One2OneChannel.create(2);
                par.addProcess(new MergeStatus(action,status[i]));
                par.addProcess(new Philosopher(i,forkLeft[i],forkRight[i],down[i],up[i],action));
                //the modulo is employed to simulate the left/
                //right forks symmetrically (like a roundtable)
                par.addProcess(new Fork(forkLeft[i],forkRight[(i+1)%5]));
            }
            par.run();
		}
	}


	public Q7(ChannelInput keyboard, ChannelOutput screen, ChannelOutput error) {
		this.keyboard  = keyboard;
		this.screen  = screen;
		this.error  = error;
	}

	public void run() {
		new SecureCollege(screen).run();
	}

}
