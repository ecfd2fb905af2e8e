/*
 * Reads name and mark pairs, totals the marks per name in a chain of CollateBuffer stages, and
 * prints the results as a two-column table. ReadData, CollateMarks and Display run in parallel,
 * joined by channels. They pass NameNumber objects and end with the shared POISON object, which
 * each stage forwards after flushing its held total so the next stage stops too.
 */
package demo.co502;

import java.util.Scanner;

import jcsp.lang.AltingChannelInput;
import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;
import jcsp.lang.One2OneChannel;
import jcsp.lang.Parallel;

public class Q6 implements CSProcess {
	
	private AltingChannelInput keyboard;
	private ChannelOutput screen;
	private ChannelOutput error;
	
	static final int MaxDiffNames = 20;
	static final int MaxNameLength = 16;
	
	class NameNumber {
		public String name;
		public int number;
		public NameNumber(String name, int number) {
			this.name = name;
			this.number = number;
		}
	}
	
	class ReadData implements CSProcess {
		
		private ChannelInput in;
		private ChannelOutput out;
		
		public ReadData(ChannelInput in, ChannelOutput out) {
			this.in = in;
			this.out = out;
		}
		
		/**
		 * Reads the marks from marks.txt, shipped beside this class: a name and a whole-number mark
		 * a line, separated by white space.
		 */
		public void run() {
			Scanner data = new Scanner(Q6.class.getResourceAsStream("marks.txt"), "UTF-8");
			while (data.hasNext()) {
				String name = data.next();
				// Names longer than MaxNameLength are cut to 16 characters, so names differing
				// only after that count as one.
				if (name.length() > MaxNameLength) name = name.substring(0, MaxNameLength);
				// A mark that is not a whole number makes nextInt throw.
				out.write(new NameNumber(name, data.nextInt()));
			}
			data.close();
			out.write(POISON);
		}
	}
	
	class Display implements CSProcess {
		
		private ChannelInput in;
		private ChannelOutput out;
		
		public Display(ChannelInput in, ChannelOutput out) {
			this.in = in;
			this.out = out;
		}
		
		public void run() {
			out.write("\n");
			out.write("Name\t\t");
			out.write("Mark\t\t");
			out.write("\n");
			out.write("----\t\t");
			out.write("----\t\t");
			out.write("\n\n");

			boolean work = true;
			Object mess;
			while(work) {
				mess = in.read();
				// Objects other than NameNumber and POISON are ignored.
				if (mess instanceof NameNumber) {
					NameNumber nn = (NameNumber)mess;
					out.write(nn.name+"\t\t"+nn.number+"\n");
				}
				else if (mess==POISON) work = false;
			}
			out.write("\n");
		}

	}

	class CollateBuffer implements CSProcess {
		
		private ChannelInput in;
		private ChannelOutput out;
		
		public CollateBuffer(ChannelInput in, ChannelOutput out) {
			this.in = in;
			this.out = out;
		}
		
		public void run() {
			boolean work = true;
			Object mess;
			NameNumber nn;
			String currentName = "";
			int sum = 0;
			int nameLength = 0;
			
			while(work) {
				mess = in.read();
				if (mess instanceof NameNumber) {
					nn = (NameNumber)mess;
					// A nameLength of zero means no pair is held yet; a stage that receives no
					// pairs still emits an empty name with total 0 before POISON.
					if (nameLength==0) {
						currentName = nn.name;
						sum = nn.number;
						nameLength = nn.name.length();
					}
					else if (nn.name.equals(currentName))
						sum = sum+nn.number;
					else if (nn.name.compareTo(currentName)>0) {
						out.write(new NameNumber(currentName, sum));
						currentName = nn.name;
						sum = nn.number;
					}
					else
						out.write(nn);
				}
				else if (mess==POISON) {
					work = false;
					out.write(new NameNumber(currentName, sum));
					out.write(POISON);
				}
			} 
		}

	}
	
	class CollateMarks implements CSProcess {
		
		private ChannelInput in;
		private ChannelOutput out;
		
		public CollateMarks(ChannelInput in, ChannelOutput out) {
			this.in = in;
			this.out = out;
		}
		
		public void run() {
			
			One2OneChannel[] pipe;
			pipe = One2OneChannel.create(MaxDiffNames-1);
			Parallel p = new Parallel();
			// The first stage reads ReadData's output and the last writes to Display.
			p.addProcess(new CollateBuffer(in, pipe[0]));
			
			for (int i = 1; i < MaxDiffNames-1; i = i+1)
				p.addProcess(new CollateBuffer(pipe[i-1], pipe[i]));
			
			p.addProcess(new CollateBuffer(pipe[MaxDiffNames-2], out));
			p.run();
		}
	}
	
	public Q6(AltingChannelInput keyboard, ChannelOutput screen, ChannelOutput error) {
		this.keyboard  = keyboard;
		this.screen  = screen;
		this.error  = error;
	}

	/**
	 * Compared by identity, so only this exact object ends a stage.
	 */
	static final Object POISON = new Object();
	
	public void run() {
			
			One2OneChannel fromreader = new One2OneChannel();
			
			One2OneChannel fromcollate = new One2OneChannel();
		
			CSProcess[] p = { 
					new ReadData(keyboard, fromreader),
					new CollateMarks(fromreader, fromcollate),
					new Display(fromcollate, screen)
			};

			new Parallel(p).run();
	}
	
}
