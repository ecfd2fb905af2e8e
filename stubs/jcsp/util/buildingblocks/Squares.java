/* Stands in for the early JCSP API, which no registry serves: hands its work on to JCSP 1.1 (org.jcsp). */

package jcsp.util.buildingblocks;

import jcsp.lang.CSProcess;
import jcsp.lang.ChannelOutput;

public class Squares
 extends org.jcsp.plugNplay.Squares
 implements CSProcess {

  public Squares (final ChannelOutput out) {
    super (out);
  }

}
