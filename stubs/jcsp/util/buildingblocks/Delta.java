/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.util.buildingblocks;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelInput;
import jcsp.lang.ChannelOutput;
import org.jcsp.plugNplay.Delta2;

/*
 *  Copies each input to both outputs in parallel (JCSP 1.1's
 *  Delta2, which is final, so it is held and run).
 *
 */

public class Delta
 implements CSProcess {

  private final Delta2 delta;

  public Delta (final ChannelInput in, final ChannelOutput out1, final ChannelOutput out2) {
    delta = new Delta2 (in, out1, out2);
  }

  public void run () {
    delta.run ();
  }

}
