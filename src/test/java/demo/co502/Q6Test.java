package demo.co502;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jcsp.lang.One2OneChannel;

public class Q6Test {

	// The marks are those of marks.txt, whose longest name is cut to MaxNameLength; the header
	// takes three lines.
	@Test(timeout = 10000)
	public void namesInOrderWithTotalMarks() throws Exception {
		One2OneChannel s = new One2OneChannel();
		Screen screen = new Screen(new Q6(null, s, null), s);
		for (int i = 0; i < 3; i++) screen.line();
		String[] expected = {
				"Alexandrakopoulo\t\t63", "Brown\t\t125", "Jones\t\t153", "Nguyen\t\t68",
				"Okafor\t\t135", "Patel\t\t117", "Smith\t\t90", "Williams\t\t130", ""
		};
		for (String line : expected) assertEquals(line+"\n", screen.line());
	}

}
